/*
 * Gives the shared item fields a pc type, adding nothing.
 */
package a1byte.com.aplus.MOdel.AplusModal.PcModals;

import a1byte.com.aplus.MOdel.AplusModal.ChildModal;

public class PcModal extends ChildModal {
}
