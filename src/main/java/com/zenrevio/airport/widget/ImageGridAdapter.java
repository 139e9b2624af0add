/*
 * Backs a grid of images loaded by path with Glide, optionally followed by one trailing add cell
 * whose tap calls the ImageSelectListener. The adapter keeps its own copy of the paths, so later
 * changes must go through setImages. When adding is allowed, getCount, getItem and setImageView
 * all treat position images.size() as the add cell. Cells are square and sized once in the
 * constructor from the screen width.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenrevio.airport.R;
import com.zenrevio.airport.utils.AndroidUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> images = new ArrayList<>();
    private int displayMode;
    private int bitmapHeight = 156;
    private int bitmapWidth = 156;
    private boolean isAdd = true;
    private ImageSelectListener imageSelectListener;

    public ImageGridAdapter(Context context, boolean canAdd, List<String> images, ImageSelectListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.setImages(images);
        this.displayMode = displayMode;
        int screenWidth = AndroidUtils.getScreenWidth(context);
        this.isAdd=canAdd;
        // Three cells per row with a margin: on a screen 1080 px wide, each side is 1080 / 3 - 25
        // = 335 px.
        bitmapHeight = screenWidth / 3 - 25;
        bitmapWidth = bitmapHeight;
        imageSelectListener = listener;
    }


    public void setImages(List<String> images){
        // Copies the given paths into the adapter's own list and refreshes the grid; the list
        // passed in is not kept.
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public int getCount() {
        if (images != null && !images.isEmpty()) {
            if (isAdd) {
                return images.size() + 1;
            }
            return images.size();
        }

        // only the "add" cell remains when there are no images
        if (isAdd) {
            return 1;
        }
        return 0;
    }

    public String getItem(int position) {
        if (images != null && !images.isEmpty()) {
            // The add cell has no path, so it maps to null.
            if (isAdd && position == images.size())
                return null;
            else
                return images.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;


        // Cells are recycled: a new cell stores its holder as the view tag, and a reused cell
        // reads it back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.img_grid_item_default, null);
            holder = new ImageViewHolder();
            initNormalView(convertView, holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        setImageView(holder, position);
        return convertView;
    }

    private class ImageViewHolder {
        ImageView imageView;
    }

    private void setImageView(ImageViewHolder holder, int position) {
        // The position travels on the view tag so the click listener can tell which cell was
        // tapped.
        holder.imageView.setTag(position);
        if (isAdd && position == images.size()) {
            holder.imageView.setImageDrawable(null);
            holder.imageView.setBackgroundResource(R.drawable.business_image_add);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();

                    // Checked again at tap time because a recycled cell keeps this listener after
                    // it starts showing an image. Only a tap on the current add position opens the
                    // picker.
                    if (isAdd && position == images.size()) {
                        createImage();
                    }
                }
            });
        }
        else {

            // Clears the add icon that a recycled cell may still carry.
            holder.imageView.setBackgroundResource(0);
            String path = images.get(position);
            if (path == null) {
                return;
            }
            // Loaded center-cropped into the square cell, with the source data kept in the disk
            // cache.
            Glide.
                    with(context).
                    load(path).
                    diskCacheStrategy(DiskCacheStrategy.SOURCE).
                    centerCrop().
                    into(holder.imageView);
        }

    }
    private void createImage() {
        imageSelectListener.onImageSelectListener();
    }

    private void initNormalView(View convertView, ImageViewHolder holder) {
        holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
        setHeigth(holder.imageView);
        convertView.setTag(holder);
    }

    private void setHeigth(ImageView iv) {
        // Edits the inflated layout params in place, before the cell is attached, so both sides
        // take the size computed in the constructor.
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.height = bitmapHeight;
        layoutParams.width = bitmapHeight;
    }

    public interface ImageSelectListener {
        void onImageSelectListener();
    }
}
