/*
 * Supplies an expandable list with groups of entries and their child items. Row views are inflated
 * once and then reused, with their child views cached in a holder object stored as the row's tag.
 * Group rows show a title, a formatted value, an arrow for the expanded state and a checkbox.
 * Child rows show an image, name, path, size and an optional checkbox. Checkbox clicks go to
 * listeners set through the two setters and pass the positions and the new checked state. The
 * adapter never changes the model itself, so the listener must update the data and refresh the
 * list.
 */
package com.dalvevan.cleaner.ui.adapter.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.apps.AppHelper;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.library.image.ImageLoader;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.List;

public final class ExpandableCleanAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * A value of 1 tints the checkboxes with the phone booster colour, and any other value uses
     * the junk clean colour.
     */
    private final int theme;

    /**
     * The caller's list is kept as given, so later changes to it show up the next time the list
     * view asks for counts or rows.
     */
    private final List<ItemGroup> groups;
    /**
     * Both listeners stay null until their setters are called, and clicks made while a listener is
     * null are dropped.
     */
    private GroupCheckListener groupListener;
    private ChildCheckListener childListener;

    public ExpandableCleanAdapter(final Context context, final List<? extends ItemGroup> groups, final int theme) {
        this.context = context;
        // The cast lets a list of any ItemGroup subtype be stored, because the adapter only reads
        // elements as ItemGroup.
        this.groups = (List<ItemGroup>) groups;
        this.theme = theme;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // Positions are not range-checked, so a position outside the list throws
        // IndexOutOfBoundsException.
        return groups.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {

        final Object child = groups.get(groupPosition).items.get(childPosition);

        return child;
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // The id is the child position alone, so children in different groups share ids. This is
        // acceptable only because hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView, final ViewGroup parent) {

        View view = null;
        // Without an application context no group view is built and null is returned
        if (AppContextHolder.Companion.getContext() != null) {
            final GroupHolder holder;
            // With no recycled row, a new row is inflated and its views are looked up once into
            // the holder. Rebinding a recycled row then skips findViewById.
            if (convertView == null) {
                holder = new GroupHolder();
                view = View.inflate(context, R.layout.item_clean_group, null);

                final View titleView = view.findViewById(R.id.tvGroupTitle);
                holder.setTitleView((TextView) titleView);

                final View sizeView = view.findViewById(R.id.tvGroupSize);
                holder.setSizeView((TextView) sizeView);
                final View arrowView = view.findViewById(R.id.ivGroupArrow);
                holder.setArrowView((ImageView) arrowView);
                final View checkBox = view.findViewById(R.id.cbGroup);
                holder.setCheckBox((CheckBox) checkBox);
                view.setTag(holder);
            } else {
                // A recycled row is expected to carry the GroupHolder tag set when it was first
                // inflated here.
                holder = (GroupHolder) convertView.getTag();
                view = convertView;
            }
            final ItemGroup itemGroup = groups.get(groupPosition);
            holder.getTitleView().setText(itemGroup.title);
            // A value of zero leaves the size text blank instead of formatting it.
            if (itemGroup.timestamp == 0L) {
                holder.getSizeView().setText("");
            } else {
                holder.getSizeView().setText(AppHelper.formatSize(itemGroup.timestamp));
            }
            // The checkbox state comes from the group's expanded field, while the arrow below
            // follows the isExpanded argument from the list.
            holder.getCheckBox().setChecked(itemGroup.expanded);
            if (theme == 1) {
                holder.getCheckBox().setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.color_fun_phone_booster_theme)));
            } else {
                holder.getCheckBox().setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.color_fun_junk_clean_theme)));
            }
            // An expanded group shows the off arrow and a collapsed group shows the on arrow.
            if (isExpanded) {
                holder.getArrowView().setImageResource(R.drawable.ic_arrow_off);
            } else {
                holder.getArrowView().setImageResource(R.drawable.ic_arrow_on);
            }
            // The click listener is replaced on every bind, so a reused row reports the position
            // it currently shows and not the one it was first built for.
            holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    final GroupCheckListener groupCheckListener = ExpandableCleanAdapter.this.groupListener;
                    if (groupCheckListener != null) {
                        // isChecked is read after the click has toggled the box, so the listener
                        // receives the new state. If the listener does not update expanded, the
                        // next rebind restores the old value.
                        groupCheckListener.onGroupChecked(groupPosition, holder.getCheckBox().isChecked());
                    }
                }
            });
        }
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, final View convertView, final ViewGroup parent) {
        Logger.logVerbose(StringDecoder.decode(""),
                StringDecoder.decode(""));
        final ChildHolder holder;
        final View view;
        // Same inflate-or-reuse step as for group rows, using a ChildHolder tag.
        if (convertView == null) {
            holder = new ChildHolder();
            view = View.inflate(context, R.layout.item_clean_child, null);
            final View imageView = view.findViewById(R.id.ivChildImg);
            holder.setImageView((ImageView) imageView);
            final View nameView = view.findViewById(R.id.tvChildName);
            holder.setNameView((TextView) nameView);
            final View infoView = view.findViewById(R.id.tvChildInfo);
            holder.setInfoView((TextView) infoView);
            final View sizeView = view.findViewById(R.id.tvChildSize);
            holder.setSizeView((TextView) sizeView);
            final View checkBox = view.findViewById(R.id.cbChild);
            holder.setCheckBox((CheckBox) checkBox);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildHolder) view.getTag();
        }
        final ItemGroup.Item item = groups.get(groupPosition).items.get(childPosition);
        // The context must be an Activity, or this cast throws ClassCastException. Image loading
        // is skipped while the activity is finishing.
        if (!((Activity) context).isFinishing()) {
            // The same placeholder drawable is passed for both the loading state and the error
            // state.
            ImageLoader.loadImageWithPlaceholder(this.context, item.value, holder.getImageView(), R.drawable.ic_file_placeholder, R.drawable.ic_file_placeholder);
        }
        holder.getInfoView().setText(item.path);
        holder.getNameView().setText(item.name);
        // A zero size shows blank text. Any other size goes through AppHelper.formatSize.
        if (item.size == 0L) {
            holder.getSizeView().setText("");
        } else {
            holder.getSizeView().setText(AppHelper.formatSize(item.size));
        }
        if (theme == 1) {
            holder.getCheckBox().setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.color_fun_phone_booster_theme)));
        } else {
            holder.getCheckBox().setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.color_fun_junk_clean_theme)));
        }
        // Items with selected set have no checkbox, so they cannot be toggled from the list. Only
        // unselected items get a visible box and a click listener.
        if (item.selected) {
            holder.getCheckBox().setVisibility(View.GONE);
        } else {
            holder.getCheckBox().setVisibility(View.VISIBLE);
            // The box reflects the item's enabled field. This view is rebound from that field, so
            // a click that is not written back to enabled is lost on the next rebind.
            holder.getCheckBox().setChecked(item.enabled);
            holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    final ChildCheckListener childCheckListener = ExpandableCleanAdapter.this.childListener;
                    if (childCheckListener != null) {
                        // The positions come from the bind that created this listener, which the
                        // reassignment above keeps current for reused rows.
                        childCheckListener.onChildChecked(groupPosition, childPosition, holder.getCheckBox().isChecked());
                    }
                }
            });
        }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        return view;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Returning true lets taps on child rows reach the list's child click handling, separately
        // from the checkbox listener.
        return true;
    }

    /**
     * Caches the child row's views so that binding a reused row only sets text, image and checkbox
     * state.
     */
    private final class ChildHolder {
        public CheckBox checkBox;
        public TextView infoView;
        public ImageView imageView;
        public TextView nameView;
        public TextView sizeView;

        public ChildHolder() {
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final void setImageView(final ImageView imageView) {
            this.imageView = imageView;
        }

        public final void setNameView(final TextView nameView) {
            this.nameView = nameView;
        }

        public final TextView getInfoView() {
            return this.infoView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final void setInfoView(final TextView infoView) {
            this.infoView = infoView;
        }

        public final void setSizeView(final TextView sizeView) {
            this.sizeView = sizeView;
        }

        public final TextView getSizeView() {
            return this.sizeView;
        }

        public final void setCheckBox(final CheckBox checkBox) {
            this.checkBox = checkBox;
        }

        public final CheckBox getCheckBox() {
            return this.checkBox;
        }
    }

    /**
     * Caches the group row's title, size, arrow and checkbox views for reuse across binds.
     */
    private final class GroupHolder {
        public CheckBox checkBox;
        public ImageView arrowView;
        public TextView sizeView;
        public TextView titleView;

        public GroupHolder() {
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final void setTitleView(final TextView titleView) {
            this.titleView = titleView;
        }

        public final TextView getSizeView() {
            return this.sizeView;
        }

        public final void setSizeView(final TextView sizeView) {
            this.sizeView = sizeView;
        }

        public final void setArrowView(final ImageView arrowView) {
            this.arrowView = arrowView;
        }

        public final ImageView getArrowView() {
            return this.arrowView;
        }

        public final void setCheckBox(final CheckBox checkBox) {
            this.checkBox = checkBox;
        }

        public final CheckBox getCheckBox() {
            return this.checkBox;
        }
    }

    /**
     * Receives the positions of the child whose checkbox was clicked and its state after the
     * click.
     */
    public interface ChildCheckListener {
        void onChildChecked(int groupPosition, int childPosition, boolean checked);
    }

    /**
     * Receives the group position and the group checkbox state after the click.
     */
    public interface GroupCheckListener {
        void onGroupChecked(int groupPosition, boolean checked);
    }

    /**
     * onClick reads this field when the click happens, not when the row was bound, so a listener
     * set after rows are shown still receives their clicks.
     */
    public final void setGroupListener(final GroupCheckListener groupListener) {
        this.groupListener = groupListener;
    }

    /**
     * Works like setGroupListener: the current value is read on each child checkbox click, and
     * null stops callbacks.
     */
    public final void setChildListener(final ChildCheckListener childListener) {
        this.childListener = childListener;
    }
}
