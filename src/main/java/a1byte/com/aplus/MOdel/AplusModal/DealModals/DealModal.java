/*
 * Gives the shared item fields a deal type, adding nothing.
 */
package a1byte.com.aplus.MOdel.AplusModal.DealModals;

import a1byte.com.aplus.MOdel.AplusModal.ChildModal;

public class DealModal extends ChildModal {
}
