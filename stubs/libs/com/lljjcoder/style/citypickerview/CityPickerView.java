// Stand-in for the city picker library's CityPickerView: a picker dialog (an android.app.AlertDialog
// with three NumberPicker wheels for province, city and district) over the small RegionTable. It
// opens at the configured province/city/district (falling back to the first entry of each level),
// reports the current selection to the listener on the positive button and onCancel() on the
// negative button or when the dialog is cancelled. Tests can pick entries by name with
// selectProvince/selectCity/selectDistrict and reach the dialog with getDialog().
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private AlertDialog dialog;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    /**
     * Region data comes from the small RegionTable here, whereas the library loads a full national
     * list of provinces, cities and districts.
     */
    private List<RegionTable.Province> provinces = RegionTable.provinces(false);
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;

    public CityPickerView() {
    }

    /** Keeps the context the dialog is shown in (an Activity). */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config != null ? config : new CityConfig.Builder().build();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the picker dialog at the configured region. init(Context) must have been called. */
    public void showCityPicker() {
        if (context == null) {
            throw new IllegalStateException("init(Context) must be called before showCityPicker()");
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        provinces = RegionTable.provinces(config.isShowGAT());
        provinceIndex = Math.max(0, indexOfProvince(config.getProvince()));
        cityIndex = Math.max(0, indexOfCity(config.getCity()));
        districtIndex = Math.max(0, indexOfDistrict(config.getDistrict()));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provinceWheel = addWheel(wheels);
        cityWheel = addWheel(wheels);
        districtWheel = addWheel(wheels);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setProvinceIndex(newVal);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setCityIndex(newVal);
            }
        });
        districtWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                districtIndex = newVal;
            }
        });
        refreshWheels();

        // The library shows its picker as a PopupWindow with its own wheel views; this stub uses
        // an AlertDialog with NumberPicker wheels instead.
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onSelected(getSelectedProvince(), getSelectedCity(), getSelectedDistrict());
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    // ---- Test-facing accessors and selection ----

    /** The dialog last shown by showCityPicker(), or null. */
    public AlertDialog getDialog() {
        return dialog;
    }

    public ProvinceBean getSelectedProvince() {
        return currentProvince().bean;
    }

    public CityBean getSelectedCity() {
        return currentCity().bean;
    }

    public DistrictBean getSelectedDistrict() {
        return currentCity().districts.get(districtIndex);
    }

    /** Provinces offered by the picker (depends on the showGAT setting of the last shown config). */
    public List<ProvinceBean> getProvinces() {
        List<ProvinceBean> result = new ArrayList<>();
        for (RegionTable.Province p : provinces) {
            result.add(p.bean);
        }
        return result;
    }

    /** Cities of the selected province. */
    public List<CityBean> getCities() {
        List<CityBean> result = new ArrayList<>();
        for (RegionTable.City c : currentProvince().cities) {
            result.add(c.bean);
        }
        return result;
    }

    /** Districts of the selected city. */
    public List<DistrictBean> getDistricts() {
        return new ArrayList<>(currentCity().districts);
    }

    // ---- Internals ----

    private RegionTable.Province currentProvince() {
        return provinces.get(provinceIndex);
    }

    private RegionTable.City currentCity() {
        return currentProvince().cities.get(cityIndex);
    }

    private void setProvinceIndex(int index) {
        provinceIndex = index;
        cityIndex = 0;
        districtIndex = 0;
        refreshWheels();
    }

    private void setCityIndex(int index) {
        cityIndex = index;
        districtIndex = 0;
        refreshWheels();
    }

    private int indexOfProvince(String name) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).bean.getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private int indexOfCity(String name) {
        List<RegionTable.City> cities = currentProvince().cities;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).bean.getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private int indexOfDistrict(String name) {
        List<DistrictBean> districts = currentCity().districts;
        for (int i = 0; i < districts.size(); i++) {
            if (districts.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private NumberPicker addWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void refreshWheels() {
        if (provinceWheel == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (ProvinceBean p : getProvinces()) {
            names.add(p.getName());
        }
        fill(provinceWheel, names, provinceIndex);
        names.clear();
        for (CityBean c : getCities()) {
            names.add(c.getName());
        }
        fill(cityWheel, names, cityIndex);
        names.clear();
        for (DistrictBean d : getDistricts()) {
            names.add(d.getName());
        }
        fill(districtWheel, names, districtIndex);
    }

    private static void fill(NumberPicker wheel, List<String> names, int selected) {
        String[] values = names.toArray(new String[0]);
        if (Arrays.equals(wheel.getDisplayedValues(), values)) {
            // Same entries: only move the wheel, so a wheel is not refilled while it reports a change.
            if (wheel.getValue() != selected) {
                wheel.setValue(selected);
            }
            return;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(false);
    }
}
