/*
 * Gives the shared item fields a review type, adding nothing.
 */
package a1byte.com.aplus.MOdel;

import a1byte.com.aplus.MOdel.AplusModal.ChildModal;

public class Review extends ChildModal {
}
