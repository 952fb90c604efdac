/*
 * Builds a home-screen card that hides its card area and shows only a list of four tool entries:
 * junk clean, phone booster, CPU cooler and battery saver. setupListFun builds a ListItemAdapter
 * from an insertion-ordered map of ItemData and adds the adapter's container to llListFun. The id
 * getters and the stand-out setters all fetch an entry's view holder from the adapter's holder
 * map, using keys from StringDecoder.decode. Until setupListFun has run, listView is null and
 * those calls throw NullPointerException. Virus scan, Wi-Fi security and clipboard privacy have no
 * entry, so their ids and urgent backgrounds are 0.
 */
package com.ralrobex.home.itemview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dalvevan.main.StringDecoder;
import com.booster.res_common.R;
import com.ralrobex.base.BaseViewBuilder;
import com.ralrobex.base.home.itemview.MainCardListView;
import com.ralrobex.base.home.listview.ListItemAdapter;
import com.ralrobex.base.home.listview.ListItemAdapter.ItemViewHolder;
import com.ralrobex.base.itemdata.ItemData;

import java.util.LinkedHashMap;

/**
 * <br> Description: 功能精简版
 */
public final class AssembleMainItemView extends MainCardListView {

    /**
     * Set only by buildListView; it owns the row holders that every later lookup in this class
     * reads.
     */
    private ListItemAdapter listView;

    public AssembleMainItemView(Context context) {
        super(context);
    }

    /**
     * 创建列表卡片，清理、省电、加速、降温
     */
    private View buildListView() {
        // LinkedHashMap keeps put order, so the adapter receives clean, booster, cooler, then
        // battery, whatever order the Javadoc above lists.
        LinkedHashMap<String, ItemData> itemDataRegister = new LinkedHashMap<>();
        // 清理
        ItemData data1 = new ItemData();
        data1.imageRes = R.drawable.ic_main_junk_clean;
        data1.textRes = R.string.junk_clean;
        // A put whose key is already in the map replaces the earlier ItemData instead of adding a
        // row, so each key here must match the key its getter and state setters look up.
        itemDataRegister.put(StringDecoder.decode(""), data1);
        // 加速
        ItemData data2 = new ItemData();
        data2.imageRes = R.drawable.ic_main_phone_booster;
        data2.textRes = R.string.phone_booster;
        itemDataRegister.put(StringDecoder.decode(""), data2);
        // 降温
        ItemData data3 = new ItemData();
        data3.imageRes = R.drawable.ic_main_cpu_cooler;
        data3.textRes = R.string.cpu_cooler;
        itemDataRegister.put(StringDecoder.decode(""), data3);
        // 省电
        ItemData data4 = new ItemData();
        data4.imageRes = R.drawable.ic_main_battery_saver;
        data4.textRes = R.string.battery_saver;
        itemDataRegister.put(StringDecoder.decode(""), data4);
        // The adapter gets the whole map at once, so entries put after this line would not reach
        // it.
        listView = new ListItemAdapter(getContext(), itemDataRegister);
        return listView.getContainer();
    }

    @Override
    protected void onCreated() {
        super.onCreated();
    }

    @Override
    public void setupCardFun() {
        // llCardFun is inherited; hiding it leaves the list as the only content of this card.
        llCardFun.setVisibility(GONE);
    }

    @Override
    public void setupListFun() {
        // The cast assumes the adapter's container is a ViewGroup; any other View type throws
        // ClassCastException here.
        BaseViewBuilder.addView((ViewGroup) buildListView(), llListFun);
    }

    @Override
    public int getPhoneBoosterId() {
        // The holder map's values need a cast to ItemViewHolder. A missing holder, or a holder
        // with no itemView, gives 0 instead of an id.
        ItemViewHolder holder = (ItemViewHolder) listView.getHolders().get(StringDecoder.decode(""));
        View containerView = holder != null ? holder.itemView : null;
        return containerView != null ? containerView.getId() : 0;
    }

    @Override
    public int getSaveBatteryId() {
        ItemViewHolder holder = (ItemViewHolder) listView.getHolders().get(StringDecoder.decode(""));
        View containerView = holder != null ? holder.itemView : null;
        return containerView != null ? containerView.getId() : 0;
    }

    @Override
    public int getCpuCoolerId() {
        ItemViewHolder holder = (ItemViewHolder) listView.getHolders().get(StringDecoder.decode(""));
        View containerView = holder != null ? holder.itemView : null;
        return containerView != null ? containerView.getId() : 0;
    }

    @Override
    public int getVirusScanId() {
        // 0 is the same "no view" result the lookups above return when a holder is missing.
        return 0;
    }

    @Override
    public int getWifiSecurityId() {
        return 0;
    }

    @Override
    public int getClipboardPrivacyId() {
        return 0;
    }

    @Override
    public int getJunkCleanId() {
        // Same lookup as getPhoneBoosterId, with the key that buildListView uses for the junk
        // clean entry.
        ItemViewHolder holder = (ItemViewHolder) listView.getHolders().get(StringDecoder.decode(""));
        View containerView = holder != null ? holder.itemView : null;
        return containerView != null ? containerView.getId() : 0;
    }

    @Override
    public int getNormalJunkCleanBg() {
        // All seven normal backgrounds share one mask drawable, including the three entries that
        // have no row in this list.
        return R.drawable.home_item_bg_mask;
    }

    @Override
    public int getNormalPhoneBoosterBg() {
        return R.drawable.home_item_bg_mask;
    }

    @Override
    public int getNormalSaveBatteryBg() {
        return R.drawable.home_item_bg_mask;
    }

    @Override
    public int getNormalCpuCoolerBg() {
        return R.drawable.home_item_bg_mask;
    }

    @Override
    public int getNormalVirusScanBg() {
        return R.drawable.home_item_bg_mask;
    }

    @Override
    public int getNormalWifiSecurityBg() {
        return R.drawable.home_item_bg_mask;
    }

    @Override
    public int getNormalClipboardPrivacyBg() {
        return R.drawable.home_item_bg_mask;
    }

    @Override
    public int getUrgentJunkCleanBg() {
        // Only the four listed entries have an urgent drawable; the three absent ones return 0
        // below.
        return R.drawable.home_item_bg_mask_urgent;
    }

    @Override
    public int getUrgentPhoneBoosterBg() {
        return R.drawable.home_item_bg_mask_urgent;
    }

    @Override
    public int getUrgentSaveBatteryBg() {
        return R.drawable.home_item_bg_mask_urgent;
    }

    @Override
    public int getUrgentCpuCoolerBg() {
        return R.drawable.home_item_bg_mask_urgent;
    }

    @Override
    public int getUrgentVirusScanBg() {
        // 0 stands for no urgent background for an entry that this list does not show.
        return 0;
    }

    @Override
    public int getUrgentWifiSecurityBg() {
        return 0;
    }

    @Override
    public int getUrgentClipboardPrivacyBg() {
        return 0;
    }

    @Override
    public void setStandOutStateForPhoneBooster() {
        // Stand-out means a red title colour, the red icon variant and the urgent background. Each
        // step has its own null check, so a missing holder still lets the background change.
        final ItemViewHolder holder = (ItemViewHolder) listView.getHolders().get(StringDecoder.decode(""));
        if (holder != null && holder.getTitleView() != null) {
            holder.getTitleView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_DD4949));
        }
        if (holder != null && holder.getIconView() != null) {
            holder.getIconView().setImageResource(R.drawable.ic_main_phone_booster_red);
        }
        if (phoneBooster != null) {
            // phoneBooster is inherited and never assigned in this class, so the background only
            // changes if the superclass has set it.
            phoneBooster.setBackgroundResource(getUrgentPhoneBoosterBg());
        }

    }

    @Override
    public void setStandOutStateForSaveBattery() {
        // Same three steps as the phone booster version, using the battery saver key, red icon and
        // saveBattery view.
        final ItemViewHolder holder = (ItemViewHolder) listView.getHolders().get(StringDecoder.decode(""));
        if (holder != null && holder.getTitleView() != null) {
            holder.getTitleView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_DD4949));
        }
        if (holder != null && holder.getIconView() != null) {
            holder.getIconView().setImageResource(R.drawable.ic_main_battery_saver_red);
        }
        if (saveBattery != null) {
            saveBattery.setBackgroundResource(getUrgentSaveBatteryBg());
        }
    }

    @Override
    public void setStandOutStateForCpuCooler() {
        // Same three steps as the phone booster version, using the CPU cooler key, red icon and
        // cpuCooler view.
        final ItemViewHolder holder = (ItemViewHolder) listView.getHolders().get(StringDecoder.decode(""));
        if (holder != null && holder.getTitleView() != null) {
            holder.getTitleView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_DD4949));
        }
        if (holder != null && holder.getIconView() != null) {
            holder.getIconView().setImageResource(R.drawable.ic_main_cpu_cooler_red);
        }
        if (cpuCooler != null) {
            cpuCooler.setBackgroundResource(getUrgentCpuCoolerBg());
        }
    }

    @Override
    public void setNoStandOutStateForPhoneBooster() {
        // Undoes setStandOutStateForPhoneBooster: normal title colour, plain icon and normal
        // background, with the same null checks.
        final ItemViewHolder holder = (ItemViewHolder) listView.getHolders().get(StringDecoder.decode(""));
        if (holder != null && holder.getTitleView() != null) {
            holder.getTitleView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        }
        if (holder != null && holder.getIconView() != null) {
            holder.getIconView().setImageResource(R.drawable.ic_main_phone_booster);
        }
        if (phoneBooster != null) {
            phoneBooster.setBackgroundResource(getNormalPhoneBoosterBg());
        }
    }

    @Override
    public void setNoStandOutStateForSaveBattery() {
        // Undoes the battery saver stand-out state with the plain icon and normal background.
        final ItemViewHolder holder = (ItemViewHolder) listView.getHolders().get(StringDecoder.decode(""));
        if (holder != null && holder.getTitleView() != null) {
            holder.getTitleView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        }
        if (holder != null && holder.getIconView() != null) {
            holder.getIconView().setImageResource(R.drawable.ic_main_battery_saver);
        }
        if (saveBattery != null) {
            saveBattery.setBackgroundResource(getNormalSaveBatteryBg());
        }
    }

    @Override
    public void setNoStandOutStateForCpuCooler() {
        // Undoes the CPU cooler stand-out state with the plain icon and normal background.
        final ItemViewHolder holder = (ItemViewHolder) listView.getHolders().get(StringDecoder.decode(""));
        if (holder != null && holder.getTitleView() != null) {
            holder.getTitleView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        }
        if (holder != null && holder.getIconView() != null) {
            holder.getIconView().setImageResource(R.drawable.ic_main_cpu_cooler);
        }
        if (cpuCooler != null) {
            cpuCooler.setBackgroundResource(getNormalCpuCoolerBg());
        }
    }
}
