/*
 * Feeds a grid of image cells from a list of Image objects, optionally followed by one add-picture
 * cell. Setters choose whether cells show delete buttons, whether images come from a bitmap or
 * from a URL loaded through Glide, which add icon to use with its image limit, and how many extra
 * images to show as a "+N" label on the last image. getView reads these settings on every call and
 * reuses inflated cells through a ViewHolder kept in the view tag. It resets every visibility and
 * alpha it touches.
 */
package com.dradenor.hyx.feature.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradenor.hyx.R;
import com.dradenor.hyx.components.image_preview.Image;

import java.util.List;

/**
 * 功能：图片适配器
 */

public class ImageAdapter extends BaseAdapter {
    private Context context;
    private List<Image> list;
    private boolean goneDeleteButton, loadNetworkImage = false, containAddIcon = false;//是否隐藏删除按钮，是否加载网络图片，是否含有添加的图片按钮。
    private Callback callback;
    private int restImageCount = 0;//剩余图片个数
    /**
     * Only set when setContainAddIcon is called with true; otherwise both stay 0.
     */
    private int addIconResourceId, maxImageCount;


    public ImageAdapter(Context context, List<Image> list) {
        super();
        this.context = context;
        this.list = list;
    }

    public void setGoneDeleteButton(boolean goneDeleteButton) {
        this.goneDeleteButton = goneDeleteButton;
    }

    public void setLoadNetworkImage(boolean loadNetworkImage) {
        this.loadNetworkImage = loadNetworkImage;
    }

    /**
     * 设置是否含有添加的图片按钮
     */
    public void setContainAddIcon(boolean containAddIcon, int addIconResourceId, int maxImageCount) {
        // With containAddIcon false, the earlier icon id and limit are kept but ignored, because
        // getCount and getView check the flag first.
        this.containAddIcon = containAddIcon;
        if (containAddIcon) {
            this.addIconResourceId = addIconResourceId;
            this.maxImageCount = maxImageCount;
        }
    }

    public void setRestImageCount(int restImageCount) {
        this.restImageCount = restImageCount;
    }

    @Override
    public int getCount() {
        // The add cell is an extra slot after the images. For example, 3 images with the add icon
        // give 4 cells, and the add cell sits at position 3.
        return containAddIcon ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh cell is inflated and its views are cached in a ViewHolder on the tag. A recycled
        // cell gets its holder back from the tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_image, null);
            holder = new ViewHolder();
            holder.iv_resource = convertView.findViewById(R.id.iv_resource);
            holder.iv_delete = convertView.findViewById(R.id.iv_delete);
            holder.tv_rest_num = convertView.findViewById(R.id.tv_rest_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (containAddIcon && position == list.size()) {//加载添加的图片按钮
            // When the image count equals maxImageCount, the add slot still exists but its icon is
            // hidden. For example, with a limit of 9 and 9 images, cell 9 shows nothing.
            if (position == maxImageCount) {//已达到允许添加的图片个数
                holder.iv_resource.setVisibility(View.GONE);
            } else {
                holder.iv_resource.setVisibility(View.VISIBLE);
                holder.iv_resource.setImageResource(addIconResourceId);
            }
            holder.iv_delete.setVisibility(View.GONE);
            holder.tv_rest_num.setVisibility(View.GONE);
            // Alpha is restored because a recycled cell may have been the dimmed last image.
            holder.iv_resource.setAlpha(1f);
        } else {
            holder.iv_resource.setVisibility(View.VISIBLE);
            // Local images are drawn from the Image's bitmap, while network images are loaded by
            // Glide from its large-image URL.
            if (!loadNetworkImage) {
                holder.iv_resource.setImageBitmap(list.get(position).getBitmap());
            } else {
                Glide.with(context).load(list.get(position).getLargeImageUrl()).into(holder.iv_resource);
            }
            if (!goneDeleteButton) {
                holder.iv_delete.setVisibility(View.VISIBLE);
                // The listener is rebound on every call, so a recycled cell reports its current
                // position to the callback. With no callback set, the click does nothing.
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.delete(position);
                        }
                    }
                });
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }
            // The "+N" label and 0.8 dimming go only on the last image, e.g. "+5" when five more
            // exist. Other cells are reset because the view may be reused, and all cells are reset
            // when restImageCount is not positive.
            if (restImageCount > 0 && position == list.size() - 1) {
                holder.tv_rest_num.setText("+" + restImageCount);
                holder.tv_rest_num.setVisibility(View.VISIBLE);
                holder.iv_resource.setAlpha(0.8f);
            } else {
                holder.tv_rest_num.setVisibility(View.GONE);
                holder.iv_resource.setAlpha(1f);
            }
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView iv_resource;
        ImageView iv_delete;
        TextView tv_rest_num;
    }

    public interface Callback {
        void delete(int position);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
