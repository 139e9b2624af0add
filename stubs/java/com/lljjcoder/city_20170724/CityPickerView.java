// Stand-in for CityPickerView (city_20170724): a dialog of three platform NumberPickers over a small province/city/district list.
package com.lljjcoder.city_20170724;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

public class CityPickerView {
    // "province:city=district,district;city=district,..."
    private static final String[] DATA = {
            "北京市:北京市=东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市:上海市=黄浦区,徐汇区,长宁区,浦东新区",
            "广东省:广州市=越秀区,天河区,白云区,番禺区;深圳市=福田区,罗湖区,南山区,宝安区",
            "浙江省:杭州市=上城区,西湖区,滨江区,萧山区;宁波市=海曙区,江北区,鄞州区",
            "江苏省:南京市=玄武区,秦淮区,鼓楼区,江宁区;苏州市=姑苏区,吴中区,虎丘区",
            "湖北省:武汉市=江岸区,武昌区,洪山区,江夏区",
            "四川省:成都市=锦江区,青羊区,武侯区,双流区",
            "陕西省:西安市=新城区,碑林区,雁塔区,未央区"};

    private final Builder mBuilder;
    private OnCityItemClickListener mListener;

    private CityPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The names come from the fixed DATA list of eight provinces, each with one or two cities. The
     * library reads all of China's provinces, cities and districts from its bundled data.
     */
    private static String[] provinces() {
        String[] names = new String[DATA.length];
        for (int i = 0; i < DATA.length; i++) names[i] = DATA[i].substring(0, DATA[i].indexOf(':'));
        return names;
    }

    private static String[] cities(int province) {
        String[] entries = DATA[province].substring(DATA[province].indexOf(':') + 1).split(";");
        for (int i = 0; i < entries.length; i++) entries[i] = entries[i].substring(0, entries[i].indexOf('='));
        return entries;
    }

    private static String[] districts(int province, int city) {
        String entry = DATA[province].substring(DATA[province].indexOf(':') + 1).split(";")[city];
        return entry.substring(entry.indexOf('=') + 1).split(",");
    }

    private static void fill(NumberPicker picker, String[] values, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        picker.setWrapSelectorWheel(cyclic);
    }

    /**
     * The library slides its wheels up in a popup window. Here, three NumberPickers sit in a
     * platform AlertDialog with OK and cancel buttons, and the builder's title becomes the dialog
     * title.
     */
    public void show() {
        final Context context = mBuilder.context;
        final NumberPicker province = new NumberPicker(context), city = new NumberPicker(context), district = new NumberPicker(context);
        LinearLayout row = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        row.addView(province, lp);
        row.addView(city, lp);
        row.addView(district, lp);
        if (mBuilder.onlyShowProvinceAndCity) district.setVisibility(View.GONE);
        fill(province, provinces(), mBuilder.provinceCyclic);
        fill(city, cities(0), mBuilder.cityCyclic);
        fill(district, districts(0, 0), mBuilder.districtCyclic);
        province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(city, cities(newVal), mBuilder.cityCyclic);
                fill(district, districts(newVal, 0), mBuilder.districtCyclic);
            }
        });
        city.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(district, districts(province.getValue(), newVal), mBuilder.districtCyclic);
            }
        });
        new AlertDialog.Builder(context)
                .setTitle(mBuilder.title)
                .setView(row)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener == null) return;
                        int p = province.getValue(), c = city.getValue();
                        mListener.onSelected(new ProvinceBean(provinces()[p]), new CityBean(cities(p)[c]),
                                mBuilder.onlyShowProvinceAndCity ? null : new DistrictBean(districts(p, c)[district.getValue()]));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) mListener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mListener != null) mListener.onCancel();
                    }
                })
                .show();
    }

    public interface OnCityItemClickListener {
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    // Colours, text sizes, item padding and the visible count have no counterpart in a NumberPicker.
    public static class Builder {
        private final Context context;
        private String title;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true, onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int size) {
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder backgroundPop(int color) {
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }
}
