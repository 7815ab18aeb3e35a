/*
 * Feeds a grid whose cells each show an image resource and a title, taken by position from two
 * parallel arrays; the layout and view ids come from ResourceRegistry.
 */
package com.tornero.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ResourceRegistry;

public final class ItemAdapter extends BaseAdapter
{
	private Context context;
	private final String[] titles;
	private final Integer[] images;
	private final int cellWidth;

	public ItemAdapter(Context context, String[] titles, Integer[] images, int cellWidth)
	{
		this.context = context;
		this.titles = titles;
		this.images = images;
		this.cellWidth = cellWidth;
	}

	@Override
	public final int getCount()
	{
		// The count follows images, so titles must have at least as many entries, or getView
		// throws ArrayIndexOutOfBoundsException.
		return images.length;
	}

	@Override
	public final Object getItem(int position)
	{
		// Items are not exposed as objects; callers work from the position, which getItemId also
		// returns.
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A new cell is inflated on every call, and convertView is never reused.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = inflater.inflate(ResourceRegistry.getThemeItemLayout(), null);
		TextView textView = (TextView) gridView.findViewById(ResourceRegistry.getGridItemLabelView());
		ImageView imageView = (ImageView) gridView.findViewById(ResourceRegistry.getGridItemImageView());
		imageView.setImageResource(images[position]);
		textView.setText(titles[position]);
		return gridView;
	}
}
