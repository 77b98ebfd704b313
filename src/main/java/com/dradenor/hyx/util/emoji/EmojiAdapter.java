/*
 * Feeds a list of Note items to an AdapterView as square ImageView cells, each showing its note's
 * icon resource.
 */
package com.dradenor.hyx.util.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradenor.hyx.dradenor_library.util.UiUtils;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {
    private Context context;
    private List<Note> list;
    private int distance;

    public EmojiAdapter(Context context, List<Note> list) {
        this.context = context;
        this.list = list;
        // Cell side is 25dp converted to pixels once here and reused for every new cell.
        this.distance = (int) UiUtils.dpToPx(context, 25);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view is reused only when it is an ImageView, otherwise a new one is made.
        // Only new cells get the size params, so recycled cells keep the ones they already have.
        if (!(convertView instanceof ImageView)) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(distance, distance));//设置前景图片宽和高

        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Note note = (Note) getItem(position);
        imageView.setImageResource(note.getIconRes());
        return imageView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so an item's id changes if the list is reordered.
        return position;
    }
}
