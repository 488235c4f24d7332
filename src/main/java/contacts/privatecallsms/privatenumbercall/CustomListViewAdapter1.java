/*
 * Adapts a list of RowItem1 objects to a ListView: each getView call inflates the given row layout
 * or reuses a recycled row, then fills its title and desc TextViews.
 */
package contacts.privatecallsms.privatenumbercall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each RowItem1 in the given row layout, title above desc. ArrayAdapter reports each row's
 * position as its id, which the lists' onItemClick relies on.
 */
public class CustomListViewAdapter1 extends ArrayAdapter<RowItem1> {

    /**
     * Kept for getView, which inflates the row itself; the layout must contain R.id.title and
     * R.id.desc.
     */
    private final int resource;

    public CustomListViewAdapter1(Context context, int resourceId, List<RowItem1> items) {
        super(context, resourceId, items);
        this.resource = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the old row's text, so both fields below must be set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        RowItem1 rowItem = getItem(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(rowItem.getTitle());
        ((TextView) convertView.findViewById(R.id.desc)).setText(rowItem.getDesc());
        return convertView;
    }
}
