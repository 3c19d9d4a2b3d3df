/*
 * Gives the shared item fields an xbox type, adding nothing.
 */
package a1byte.com.aplus.MOdel.AplusModal.XboxModals;

import a1byte.com.aplus.MOdel.AplusModal.ChildModal;

public class XboxModal extends ChildModal {
}
