/*
 * Gives the shared item fields a playstation type, adding nothing.
 */
package a1byte.com.aplus.MOdel.AplusModal;

public class Playstation extends ChildModal {
}
