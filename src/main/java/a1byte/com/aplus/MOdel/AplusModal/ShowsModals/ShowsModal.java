/*
 * Gives the shared item fields a shows type, adding nothing.
 */
package a1byte.com.aplus.MOdel.AplusModal.ShowsModals;

import a1byte.com.aplus.MOdel.AplusModal.ChildModal;

public class ShowsModal extends ChildModal {
}
