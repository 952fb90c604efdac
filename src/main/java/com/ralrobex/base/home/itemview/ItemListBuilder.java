/*
 * Builds a container of item views from an ordered map of names to data, creating one view and one
 * holder for each key and keeping the holders by name. The constructor stores the context and
 * data, then init creates the container and fills it. Because of this, createContainer,
 * inflateItemView, newViewHolder, bindItem and createItemLayoutParams all run during construction.
 * For each key, in map order, addItem inflates a view, assigns it an id, wraps it in a holder,
 * binds it, and adds it to the container with layout params from the subclass. A full-width 29dp
 * spacer view is appended after the items.
 */
package com.ralrobex.base.home.itemview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.util.DimensionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 用于构建 Item 列表的抽象类
 */
public abstract class ItemListBuilder<D, VH extends ItemListBuilder.ViewHolder> {

    protected Context context;
    protected ViewGroup container;
    /**
     * The insertion order of this map sets the on-screen item order, and its keys are also the
     * keys of holders.
     */
    protected LinkedHashMap<String, D> data;
    /**
     * addItem fills this with one holder per data key, in the same order as data.
     */
    protected LinkedHashMap<String, VH> holders;

    /**
     * 构造函数参数不能为空，否则初始化会崩溃
     *
     * @param context 用于构造视图的Android上下文
     * @param data    数据，使用 Map 管理，key 是item 的名字，防止顺序被打乱
     */
    public ItemListBuilder(Context context, LinkedHashMap<String, D> data) {
        // context and data are assigned before init because the abstract hooks it triggers may
        // read them.
        this.context = context;
        this.data = data;
        init();
    }

    /**
     * 创建容器
     */
    public abstract ViewGroup createContainer();

    /**
     * 将条目数据绑定到 holder
     *
     * @param holder 条目的 holder
     */
    public abstract void bindItem(VH holder, int position, String itemName);

    public abstract View inflateItemView();

    /**
     * 创建 item 的布局参数
     *
     * @return 布局参数
     */
    public abstract ViewGroup.LayoutParams createItemLayoutParams();

    public abstract VH newViewHolder(View itemView);

    /**
     * 条目视图的持有者
     */
    public abstract static class ViewHolder {
        /**
         * Set once; the constructor rejects a null view with IllegalArgumentException.
         */
        public final View itemView;

        public ViewHolder(View itemView) {

            if (itemView == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.itemView = itemView;
        }
    }

    private void init() {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
        holders = new LinkedHashMap<>();
        container = createContainer();

        // A null container aborts construction with NullPointerException before any item is added.
        if (container == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        addItems(container);
        Set<String> whiteName = new HashSet<>();
        whiteName.add(StringDecoder.decode(""));
        whiteName.add(StringDecoder.decode(""));
        whiteName.add(StringDecoder.decode(""));
        if (whiteName.isEmpty()) {
            return;
        }
        whiteName.add(StringDecoder.decode(""));
    }

    /**
     * 向 listLayout 中添加卡片条目，末尾追加一个间距 View
     *
     * @param listLayout item的集合将直接填充的父容器，已做非空检查
     */
    private void addItems(@NonNull ViewGroup listLayout) {
        Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
        Collection<String> itemNames = data.keySet();
        // Positions count from 0 in key order, so keys a, b and c are bound at positions 0, 1 and
        // 2.
        int index = 0;
        // 往listLayout中添加item条目
        for (String itemName : itemNames) {
            addItem(listLayout, index, itemName);
            index += 1;
        }
        //保留间距View
        View view = new View(context);
        // The spacer is added even when data is empty, which leaves the container holding just
        // this one 29dp-high view. LinearLayout params are used regardless of the container's
        // type.
        int margin = DimensionUtils.dpToPx(29);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, margin);
        view.setLayoutParams(layoutParams);
        listLayout.addView(view);
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 向 listLayout 中添加单个卡片条目
     *
     * @param listLayout item的集合将直接填充的父容器，已做非空检查
     */
    private void addItem(@NonNull ViewGroup listLayout, int pos, String itemName) {
        if (Logger.debugEnabled) {
            Logger.logWarning(StringDecoder.decode(""));
        }
        View itemView = inflateItemView();
        // Ids are a fixed hash plus pos, so items in one container get consecutive ids. With hash
        // H, positions 0 and 1 get H and H+1, and the int sum wraps on overflow.
        itemView.setId(StringDecoder.decode("").hashCode() + pos);
        // The holder is built while itemView is still detached, which createViewHolder requires.
        // If the view were added to listLayout first, creating the holder would throw.
        VH viewHolder = createViewHolder(itemView);
        bindItem(viewHolder, pos, itemName);
        // 内部获取item节点显示的参数
        ViewGroup.LayoutParams layoutParams = createItemLayoutParams();
        // 添加到显示列表中
        listLayout.addView(itemView, layoutParams);
        // 记录条目对应的 holder
        holders.put(itemName, viewHolder);
        Context context = AppContextHolder.Companion.getContext();
        if (context != null) {
            Logger.logVerbose(context.getPackageName());
        }
    }

    public View getContainer() {
        return container;
    }

    public LinkedHashMap<String, VH> getHolders() {
        return holders;
    }

    /**
     * Final, so subclasses supply holders only through newViewHolder. The holder it returns must
     * wrap a view with no parent, or IllegalStateException is thrown.
     */
    public final VH createViewHolder(View itemView) {
        ViewHolder viewHolder = null;
        boolean logged = false;
        try {
            List<String> whiteList = new ArrayList<>(4);
            whiteList.add(StringDecoder.decode(""));
            whiteList.add(StringDecoder.decode(""));
            whiteList.add(StringDecoder.decode(""));
            int whiteListSize = whiteList.size();
            if (whiteListSize != 0) {
                for (int i = 0; i < whiteListSize; i++) {
                    Logger.logVerbose("" + whiteList.get(i));
                }
                logged = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 日志列表为空或记录失败时不创建 holder
        if (logged) {
            viewHolder = newViewHolder(itemView);
            if (viewHolder.itemView.getParent() != null) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        }

        // Returns null when AppContextHolder has no context, even if a holder was already built.
        if (AppContextHolder.Companion.getContext() == null) {
            return null;
        }
        return (VH) viewHolder;
    }

}
