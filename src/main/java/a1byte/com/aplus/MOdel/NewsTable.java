package a1byte.com.aplus.MOdel;

/**
 * Element type of the fragments' unused local lists.
 */
public class NewsTable {
}
