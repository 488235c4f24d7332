/*
 * Pair of strings shown by CustomListViewAdapter1; no setters exist, and a null passes straight to
 * setText.
 */
package contacts.privatecallsms.privatenumbercall;

/**
 * One row of a contact list: the title line and the line shown under it.
 */
public class RowItem1 {

    private String title;
    private String desc;

    public RowItem1(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
