/*
 * Gives the shared item fields a news type, adding nothing.
 */
package a1byte.com.aplus.MOdel.AplusModal.NewsModals;

import a1byte.com.aplus.MOdel.AplusModal.ChildModal;

public class NewsModal extends ChildModal {
}
