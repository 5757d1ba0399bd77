/*
 * Bottom-sheet cascade picker over three levels of CityUtils data: entries under parent id "0",
 * their children, and their grandchildren, labelled province, city and area. list holds one
 * DialogText per level and pIndex names the slot the next row tap fills; each tap stores the row,
 * advances pIndex, relabels the headers and reloads the rows with the tapped row's children. When
 * pIndex reaches selIndex the listener gets list and the sheet is dismissed. Tapping the province
 * or city header steps back to that level, and setSelectCitys preloads a full choice after
 * onCreate.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.DialogTextAdapter;
import com.zenmevio.LuLian.bean.City;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.utils.CityUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectRegionDialog extends BottomSheetDialog implements LifecycleObserver, AdapterView.OnItemClickListener, View.OnClickListener {

    private Context mContext;
    private setOnItemsClickListener mListener;
    private TextView txt_Province;
    private TextView txt_City;
    private TextView txt_Area;
    private ListView listView;
    private DialogTextAdapter adapter;
    private List<City> tempCitys;
    /**
     * Chosen entry per level: slot 0 province, slot 1 city, slot 2 area. onCreate fills it with
     * three placeholders (id "0", empty text) so that list.set works, and this same list object is
     * what the listener receives.
     */
    private List<DialogText> list = new ArrayList<>();
    /**
     * Number of levels to collect before reporting: 3 stops after the area, 2 after the city.
     * setSelectCitys reads it, so set it first.
     */
    private int selIndex = 3;

    public SelectRegionDialog setSelectIndex(int selIndex) {
        this.selIndex = selIndex;
        return this;
    }

    public interface setOnItemsClickListener {
        void ItemsClick(List<DialogText> items);
    }

    private int p = 0;
    /**
     * Slot of list the next row tap fills, from 0 to 3; onItemClick also picks its relabelling
     * case from it.
     */
    private int pIndex = 0;

    /**
     * Uses the views, adapter and three list slots created in onCreate, so call it after show().
     * pIndex becomes selIndex - 1, so the next tap replaces the deepest collected level and then
     * reports. Example with selIndex 2: pIndex is 1, the rows are the cities under pid with cid
     * flagged; tapping a city stores it in slot 1, pIndex becomes 2, equal to selIndex, and the
     * listener fires.
     */
    public void setSelectCitys(String pid, String pName, String cid, String cName, String aid, String aName) {
        txt_Province.setText(pName);
        txt_City.setText(cName);
        txt_Area.setText(aName);
        pIndex = (selIndex - 1);

        DialogText d1 = new DialogText();
        d1.setId(pid);
        d1.setText(pName);
        list.set(0, d1);

        DialogText d2 = new DialogText();
        d2.setId(cid);
        d2.setText(cName);
        list.set(1, d2);

        DialogText d3 = new DialogText();
        d3.setId(aid);
        d3.setText(aName);
        list.set(2, d3);

        txt_Province.setVisibility(View.VISIBLE);
        txt_City.setVisibility(View.VISIBLE);
        // With selIndex 2 the area label stays hidden because no area is collected.
        if (selIndex == 3)
            txt_Area.setVisibility(View.VISIBLE);
        else
            txt_Area.setVisibility(View.GONE);

        // The rows show the deepest collected level: areas under cid when selIndex is 3, otherwise
        // cities under pid.
        if (selIndex == 3)
            tempCitys = CityUtils.getCityByParentId(cid);
        else
            tempCitys = CityUtils.getCityByParentId(pid);

        adapter.clean();

        // Row to scroll to; it stays 0 when no id matches the preset choice.
        int temp = 0;
        for (int i = 0; i < tempCitys.size(); i++) {
            DialogText dialogText = new DialogText();
            dialogText.setId(String.valueOf(tempCitys.get(i).getId()));
            dialogText.setText(tempCitys.get(i).getName());
            if (selIndex == 3) {
                if (!aid.equals(String.valueOf(tempCitys.get(i).getId()))) {
                    dialogText.setSelect(false);
                } else {
                    temp = i;
                    dialogText.setSelect(true);
                }
            } else {
                if (!cid.equals(String.valueOf(tempCitys.get(i).getId()))) {
                    dialogText.setSelect(false);
                } else {
                    temp = i;
                    dialogText.setSelect(true);
                }
            }
            adapter.addData(dialogText);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(temp);
    }

    public SelectRegionDialog setOnItemsClickListener(setOnItemsClickListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public SelectRegionDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        mContext = context;
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_region);

        // Each creation starts at the province level, whatever list still holds.
        pIndex = 0;
        txt_Province = findViewById(R.id.txt_Province);
        txt_City = findViewById(R.id.txt_City);
        txt_Area = findViewById(R.id.txt_Area);
        listView = findViewById(R.id.listView);

        adapter = new DialogTextAdapter(mContext);
        listView.setAdapter(adapter);

        // Placeholders are only added while list is empty, so a recreated dialog keeps the earlier
        // choices in its slots.
        if (list.size() == 0) {
            DialogText rt = new DialogText();
            rt.setId("0");
            rt.setText("");
            list.add(rt);
            list.add(rt);
            list.add(rt);
        }

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // At the top of the list the bottom sheet may intercept the gesture, so a downward drag
        // moves the sheet; elsewhere interception is blocked so the list scrolls. Returning false
        // keeps normal list handling.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!listView.canScrollVertically(-1)) {
                    listView.requestDisallowInterceptTouchEvent(false);
                } else {
                    listView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // Initial rows are the top-level entries, none flagged.
        List<City> citys = CityUtils.getCityByParentId("0");
        for (City city : citys) {
            DialogText dialogText = new DialogText();
            dialogText.setId(String.valueOf(city.getId()));
            dialogText.setText(city.getName());
            adapter.addData(dialogText);
        }
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(this);
        txt_Province.setOnClickListener(this);
        txt_City.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row is stored in the slot for the current level before pIndex advances.
        list.set(pIndex, adapter.getItem(position));

        // Choosing a province prompts for a city and hides the area label; choosing a city shows
        // the area label with its prompt; choosing an area only shows its name.
        switch (pIndex) {
            case 0:
                txt_Province.setText(adapter.getItem(position).getText());
                txt_City.setText("选择市");
                txt_City.setVisibility(View.VISIBLE);
                txt_Area.setVisibility(View.GONE);
                pIndex = 1;
                break;
            case 1:
                txt_City.setText(adapter.getItem(position).getText());
                txt_Area.setVisibility(View.VISIBLE);
                txt_Area.setText("选择区");
                pIndex = 2;
                break;
            case 2:
                txt_Area.setText(adapter.getItem(position).getText());
                pIndex = 3;
                break;
            case 3:
                break;
        }
        // The tapped row's children become the new rows, scrolled to the top; after an area tap
        // this loads the area's own children.
        tempCitys = CityUtils.getCityByParentId(adapter.getItem(position).getId());
        adapter.clean();
        for (City city : tempCitys) {
            DialogText dialogText = new DialogText();
            dialogText.setId(String.valueOf(city.getId()));
            dialogText.setText(city.getName());
            adapter.addData(dialogText);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(0);

        // Example with the default selIndex 3: province, city and area taps move pIndex 0→1→2→3,
        // and the third tap reports all three slots and dismisses. mListener must be set by then.
        if (pIndex == selIndex) {
            mListener.ItemsClick(list);
            dismiss();
        }
    }

    /**
     * Only the province and city headers have this listener. The province header resets pIndex to
     * 0 and reloads the top level with list[0] flagged; the city header resets pIndex to 1 and
     * reloads the children of list[0] with list[1] flagged. Labels of deeper levels are hidden.
     */
    @Override
    public void onClick(View v) {
        String pid = "";
        String cid = "";
        switch (v.getId()) {
            case R.id.txt_Province:
                pIndex = 0;
                pid = "0";
                cid = list.get(0).getId();
                txt_Province.setText("选择省");
                txt_City.setVisibility(View.GONE);
                txt_Area.setVisibility(View.GONE);
                break;
            case R.id.txt_City:
                pIndex = 1;
                pid = list.get(0).getId();
                cid = list.get(1).getId();
                txt_City.setText("选择市");
                txt_Area.setVisibility(View.GONE);
                break;
        }
        tempCitys = CityUtils.getCityByParentId(pid);
        adapter.clean();
        int temp = 0;
        for (int i = 0; i < tempCitys.size(); i++) {
            DialogText dialogText = new DialogText();
            dialogText.setId(String.valueOf(tempCitys.get(i).getId()));
            dialogText.setText(tempCitys.get(i).getName());
            if (cid.equals(String.valueOf(tempCitys.get(i).getId()))) {
                temp = i;
                dialogText.setSelect(true);
            } else {
                dialogText.setSelect(false);
            }
            adapter.addData(dialogText);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(temp);
    }

    @Override
    public void show() {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            super.dismiss();
        }
    }

    /**
     * super.dismiss() bypasses the isFinishing check in the overridden dismiss(), so a visible
     * sheet is closed when the host is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
