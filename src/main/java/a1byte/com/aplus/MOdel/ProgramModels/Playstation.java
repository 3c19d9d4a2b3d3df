/*
 * Program item type that can be built from an id alone.
 */
package a1byte.com.aplus.MOdel.ProgramModels;

import a1byte.com.aplus.MOdel.AplusModal.ChildModal;

public class Playstation extends ChildModal {

    public Playstation(String id) {
        super(id);
    }
}
