/*
 * Lets the user enter or change a delivery address. processData fills the form from a JSON extra
 * and loads provinces and cities from an assets XML file into a two-level picker. The picker
 * writes the chosen region into addressBean. The commit button checks the form and hands
 * addressBean to the presenter. When the presenter calls saveSuccess, the edited bean goes back to
 * the caller as JSON and the screen closes. addressBean is the one object shared by the form, the
 * picker callback and the result.
 */
package com.lorvalin.oil.customer.view.person;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.tools.system.ScreenUtils;
import com.example.commonlib.widget.picker.PickerView;
import com.example.commonlib.widget.picker.XmlParserHandler;
import com.example.commonlib.widget.picker.domian.DistrictModel;
import com.example.commonlib.widget.picker.domian.ListBean;
import com.example.commonlib.widget.picker.domian.ProvinceModel;
import com.example.commonlib.widget.picker.entity.PickerData;
import com.example.commonlib.widget.picker.listener.OnPickerClickListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.AddressBean;
import com.lorvalin.oil.customer.bean.PersonAddressBean;
import com.lorvalin.oil.customer.presenter.DeliveryAddrPresenter;
import com.lorvalin.oil.customer.presenter.IDeliverContact;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 编辑收货地址
 */

public class DeliveryAddrEditActivity extends BaseActivity implements IDeliverContact.IDeliverView {
    EditText etName;
    EditText etPhone;
    TextView tvSelectDic;
    EditText etDetailAddress;
    Button btnCommit;
    @Inject
    DeliveryAddrPresenter presenter;
    /**
     * Created empty in processData and replaced by the decoded edit value when one is passed in.
     * The picker callback and the commit path both write into this same instance.
     */
    private AddressBean addressBean;
    protected List<ListBean> mProvinceDatas;// 省的集合
    /**
     * key - 省 value - 市
     */
    protected Map<String, List<ListBean>> mCitisDatasMap = new HashMap<>();
    /**
     * key - 市 values - 区
     */
    protected Map<String, List<ListBean>> mDistrictDatasMap = new HashMap<>();
    /**
     * Built by openPickViewSelect at the end of initCityData and shown when the region text view
     * is tapped.
     */
    private PickerView pickerView;

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_delivery_addr_edit);
        setShownTitle("收货地址");
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Registers this activity with the presenter so that work started by saveAddressInfo can
        // report back through the IDeliverView callbacks below.
        presenter.attachView(this, this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        addressBean = new AddressBean();
        // The extra holds a PersonAddressBean as JSON, and its rec_addr_edit_value is the address
        // to edit. Without the extra the form starts blank and a new address is built.
        String address = getIntent().getStringExtra("addressBean");
        if (address != null) {
            PersonAddressBean personAddressBean = JSON.parseObject(address, PersonAddressBean.class);
            if (personAddressBean != null) {
                // A wrapper without an edit value (no address yet) keeps the fresh bean.
                if (personAddressBean.rec_addr_edit_value != null) {
                    addressBean = personAddressBean.rec_addr_edit_value;
                    etName.setText(addressBean.consignee);
                    etPhone.setText(addressBean.phone_num);
                    etDetailAddress.setText(addressBean.complete_address);
                    // Shows the stored region when there is one. Otherwise it joins city and
                    // district with a space and turns a missing part into an empty string, so city
                    // "A" with no district shows "A ".
                    tvSelectDic.setText(!TextUtils.isEmpty(addressBean.region) ? addressBean.region :
                            (addressBean.city == null ? "" : addressBean.city) + " "
                                    + ((addressBean.district == null ? "" : addressBean.district)));
                }
            }
        }

        initCityData();
    }

    @Override
    public void exceptionRequest(boolean isNetWork, String message) {

    }

    @Override
    protected void exceptionAgainRequest() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String detailAddress = etDetailAddress.getText().toString().trim();
                // The region label text is checked rather than addressBean.region, so a label
                // rebuilt from city and district on edit still passes.
                String s = tvSelectDic.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil("收货人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil("收货人电话不能为空");
                    return;
                }
                // Only a lower bound is checked: a ten-character entry such as 0123456789 is
                // rejected, while eleven or more characters pass.
                if (phone.length() < 11) {
                    ToastUtil("请正确输入收货人电话");
                    return;
                }
                // A label containing the text null counts as no region. Such text can come from
                // joining missing picker values.
                if (TextUtils.isEmpty(s) || s.contains("null")) {
                    ToastUtil("收货所在区域不能为空");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtil("收货详细地址不能为空");
                    return;
                }
                // Only name, phone and detail are copied here. Region, city and district were
                // already set by the picker callback or kept from the edited bean.
                addressBean.consignee = name;
                addressBean.phone_num = phone;
                addressBean.complete_address = detailAddress;

                presenter.saveAddressInfo(addressBean);

                break;
            case R.id.tv_select_dic:
                // 城市选择器
                pickerView.show(tvSelectDic);
                break;
        }
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void saveSuccess() {
        Intent intent = new Intent();
        // The caller gets the plain AddressBean as JSON, not the PersonAddressBean wrapper this
        // screen was started with.
        intent.putExtra("addressBean", JSON.toJSONString(addressBean));
        setResult(RESULT_OK, intent);
        finish();
    }

    public void initCityData() {

        // 获得资源管理器
        AssetManager asset_manager = getAssets();
        try {

            // 打开assets资源文件
            InputStream input_stream = asset_manager.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input_stream, handler);
            input_stream.close();
            List<ProvinceModel> provinceModelList = handler.getDataList();
            mProvinceDatas = new ArrayList<>();
            for (int i = 0; i < provinceModelList.size(); i++) {

                ListBean listBean = new ListBean();
                listBean.name = provinceModelList.get(i).getName();
                mProvinceDatas.add(listBean);

                // 初始化当前省的城市列表
                List<DistrictModel> district = provinceModelList.get(i).getDistricts().get(0)
                        .getDistrictList();

                List<ListBean> cityList = new ArrayList<>();
                for (int j = 0; j < district.size(); j++) {
                    ListBean citybean = new ListBean();
                    citybean.name = district.get(j).getName();
                    cityList.add(citybean);

                    // 初始化当前市的地区列表
                    List<ListBean> area = new ArrayList<>();
                    // Each city gets an empty area list keyed by its name. A repeated city name
                    // replaces the earlier entry.
                    mDistrictDatasMap.put(cityList.get(j).name, area);

                }
                mCitisDatasMap.put(provinceModelList.get(i).getName(), cityList);
            }
        } catch (Throwable e) {
            // A read or parse failure is only logged, and the picker is still built from whatever
            // lists were filled. mProvinceDatas stays null if the failure came before it was
            // created.
            e.printStackTrace();
        }
        openPickViewSelect();
    }

    // 城市选择器
    public void openPickViewSelect() {
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(mProvinceDatas);
        pickerData.setSecondDatas(mCitisDatasMap);
        // Only the first two levels are given data. The third and fourth levels get empty maps.
        pickerData.setThirdDatas(new HashMap<String, List<ListBean>>());
        pickerData.setFourthDatas(new HashMap<String, List<ListBean>>());
        // The picker gets four fifths of the screen height. Multiplying before dividing keeps the
        // integer result exact: a height of 1920 gives 1536.
        pickerData.setHeight(ScreenUtils.getHeight(this) * 4 / 5);
        pickerView = new PickerView(this, pickerData);
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                if (TextUtils.isEmpty(pickerData.getFirstText())) {
                    ToastUtil("请选择省");
                    return;
                }
                if (TextUtils.isEmpty(pickerData.getSecondText())) {
                    ToastUtil("请选择市");
                    return;
                }
                // First text "A" and second "B" give the label and region "A B". If the joined
                // text contains null, the label asks for a region again and region is cleared, but
                // city and district are still stored.
                String text = pickerData.getFirstText() + " " + pickerData.getSecondText();
                tvSelectDic.setText(text.contains("null") ? "请选择区域" : text);
                addressBean.region = text.contains("null") ? "" : text;

                // city gets the first-level choice and district the second-level one, the same
                // order processData uses to rebuild the label.
                addressBean.city = pickerData.getFirstText();

                addressBean.district = pickerData.getSecondText();


                pickerView.dismiss();
            }

            @Override
            public void OnPickerClick(PickerData pickerData) {

            }
        });
    }

}
