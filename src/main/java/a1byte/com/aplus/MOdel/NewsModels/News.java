/*
 * News item type that can be built from an id alone.
 */
package a1byte.com.aplus.MOdel.NewsModels;

import a1byte.com.aplus.MOdel.AplusModal.ChildModal;

public class News extends ChildModal {

    public News(String id) {
        super(id);
    }
}
