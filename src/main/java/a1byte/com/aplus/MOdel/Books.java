/*
 * Plain holder for one book title, with getter and setter.
 */
package a1byte.com.aplus.MOdel;

public class Books {

    private String book_title;

    public String getBook_title() {
        return book_title;
    }

    public void setBook_title(String book_title) {
        this.book_title = book_title;
    }
}
