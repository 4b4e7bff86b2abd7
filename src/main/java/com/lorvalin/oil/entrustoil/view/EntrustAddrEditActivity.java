/*
 * Form for editing a stored address. processData asks the presenter for data, and the setMineInfo
 * callback fills the fields from a loaded bean; processData also builds a two-level province/city
 * picker from an asset XML file. Submitting validates the fields in order and passes them to
 * saveAddressInfo. On saveSuccess the bean is updated from the form and returned as JSON in the
 * result intent, while setCommitSuccess just closes the screen without a result.
 */
package com.lorvalin.oil.entrustoil.view;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.tools.system.ScreenUtils;
import com.example.commonlib.widget.picker.PickerView;
import com.example.commonlib.widget.picker.XmlParserHandler;
import com.example.commonlib.widget.picker.domian.CityModel;
import com.example.commonlib.widget.picker.domian.DistrictModel;
import com.example.commonlib.widget.picker.domian.ListBean;
import com.example.commonlib.widget.picker.domian.ProvinceModel;
import com.example.commonlib.widget.picker.entity.PickerData;
import com.example.commonlib.widget.picker.listener.OnPickerClickListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.presenter.IDeliverContact;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.entrustoil.bean.EutrstAddr;
import com.lorvalin.oil.entrustoil.presenter.EntrustAddrPresenter;
import com.lorvalin.oil.entrustoil.presenter.IEntrustAddrContact;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class EntrustAddrEditActivity extends BaseActivity implements IDeliverContact.IDeliverView, IEntrustAddrContact.IEntrustAddrView {

    @Inject
    EntrustAddrPresenter presenter;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select_dic)
    TextView tvSelectDic;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Set by setMineInfo; it stays null if no address was loaded, which saveSuccess tolerates.
     */
    private EutrstAddr addressBean;
    /**
     * Created by openPickViewSelect at the end of initCityData, and used by the area field's
     * click.
     */
    private PickerView pickerView;
    /**
     * Province names for the picker's first column. It is null until initCityData assigns it, and
     * stays null if parsing fails before that.
     */
    protected List<ListBean> mProvinceDatas;
    /**
     * Province name to its second-column entries.
     */
    protected Map<String, List<ListBean>> mCitisDatasMap = new HashMap<>();
    /**
     * Holds an empty list for each second-column name.
     */
    protected Map<String, List<ListBean>> mDistrictDatasMap = new HashMap<>();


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
        setContentView(R.layout.activity_entrust_addr_edit);
        setShownTitle("加油点地址");
        ButterKnife.bind(this);

    }

    @Override
    protected void findId() {
        presenter.attachView(this, this);
    }


    @Override
    protected void addOnListener() {

    }


    @Override
    protected void processData() {
        // Picker data is parsed synchronously here, so pickerView exists once processData returns.
        presenter.getData();
        initCityData();
    }


    @OnClick({R.id.btn_commit, R.id.tv_select_dic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Values are trimmed, so input of only spaces counts as empty.
                String customer = etName.getText().toString().trim();
                String phoneNum = etPhone.getText().toString().trim();
                String detailAddr = etDetailAddress.getText().toString().trim();
                String area = tvSelectDic.getText().toString().trim();
                // Checks stop at the first failure and show one toast for it.
                if (TextUtils.isEmpty(customer)) {
                    ToastUtil("收货人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil("收货人电话不能为空");
                    return;
                }
                // Only a minimum length is enforced: "0123456789" (10 characters) is rejected,
                // while any 11 or more characters pass, digits or not.
                if(phoneNum.length()<11){
                    ToastUtil("请正确输入收货人电话");
                    return;
                }
                // Also rejects area text that contains the literal "null" anywhere.
                if (TextUtils.isEmpty(area) || area.contains("null")) {
                    ToastUtil("收货所在区域不能为空");
                    return;
                }
                if (TextUtils.isEmpty(detailAddr)) {
                    ToastUtil("收货详细地址不能为空");
                    return;
                }
                // The screen stays open here; it closes from saveSuccess or setCommitSuccess.
                presenter.saveAddressInfo(customer, phoneNum, area, detailAddr);
                break;
            case R.id.tv_select_dic:
                // Needs pickerView from processData; on confirm, the picker writes its choice into
                // tvSelectDic.
                pickerView.show(tvSelectDic);
                break;
        }
    }


    @Override
    protected void exceptionAgainRequest() {

    }


    /**
     * The result extra addressBean carries the bean as JSON, and when no bean was loaded the null
     * reference is serialized as is.
     */
    @Override
    public void saveSuccess() {
        Intent intent = new Intent();
        // Returns addressBean updated with the values that were just saved from the form.
        if (addressBean != null && addressBean.frap_addr_edit_value != null) {
            addressBean.frap_addr_edit_value.consignee = etName.getText().toString().trim();
            addressBean.frap_addr_edit_value.phone_num = etPhone.getText().toString().trim();
            addressBean.frap_addr_edit_value.complete_address = etDetailAddress.getText().toString().trim();
            addressBean.frap_addr_edit_value.region = tvSelectDic.getText().toString().trim();
        }
        intent.putExtra("addressBean", JSON.toJSONString(addressBean));
        setResult(RESULT_OK, intent);
        finish();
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
    public void setMineInfo(EutrstAddr addressBean) {
        // Requires addressBean and its frap_addr_edit_value to be non-null; both are dereferenced
        // without checks.
        this.addressBean = addressBean;
        etName.setText(addressBean.frap_addr_edit_value.consignee);
        etPhone.setText(this.addressBean.frap_addr_edit_value.phone_num);
        etDetailAddress.setText(this.addressBean.frap_addr_edit_value.complete_address);
        tvSelectDic.setText(this.addressBean.frap_addr_edit_value.region);
    }

    @Override
    public void setCommitSuccess() {
        // Closes without setting a result, unlike saveSuccess.
        finish();
    }

    @Override
    public void exceptionRequest(boolean status, String msg) {

    }


    /**
     * Parses province_data.xml from assets with SAX into the picker lists. Any Throwable,
     * including a province with no cities making city.get(0) throw, is printed and swallowed, and
     * the lists stay filled only up to that point. openPickViewSelect still runs afterwards.
     */
    public void initCityData() {
        AssetManager assetManager = getAssets();
        try {
            InputStream inputStream = assetManager.open("province_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parse = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parse.parse(inputStream, handler);
            inputStream.close();
            List<ProvinceModel> datalist = handler.getDataList();
            mProvinceDatas = new ArrayList<>();
            for (int i = 0; i < datalist.size(); i++) { // 省级数据添加
                ListBean listBean = new ListBean();
                listBean.name = datalist.get(i).getName();
                mProvinceDatas.add(listBean);
                // The second column is built only from the districts of each province's first
                // city. For a province P whose first city lists districts D1 and D2, P maps to
                // [D1, D2], and D1 and D2 each map to an empty list.
                List<CityModel> city = datalist.get(i).getDistricts(); // 省级下市一级数据添加
                List<DistrictModel> districtModels = city.get(0).getDistrictList();
                List<ListBean> ls = new ArrayList<>();
                for (int j = 0; j < districtModels.size(); j++) {
                    ListBean districtBean = new ListBean();
                    districtBean.name = districtModels.get(j).getName();
                    ls.add(districtBean);  // 市对象数据集合
                    ArrayList<ListBean> coun = new ArrayList<>(); // 定义县级数据集合
                    // ls.get(j) is the bean added just above, since ls grows by one per iteration.
                    mDistrictDatasMap.put(ls.get(j).name, coun); // 二级县数据集合存入三级数据对应集合
                }
                mCitisDatasMap.put(datalist.get(i).getName(), ls);  // 省级对象数据city集合存储
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        openPickViewSelect();
    }

    public void openPickViewSelect() {

        PickerData pickerData = new PickerData();
        // Only two levels carry data; the third and fourth get empty maps.
        pickerData.setFirstDatas(mProvinceDatas); // 三级数据封装
        pickerData.setSecondDatas(mCitisDatasMap);
        pickerData.setThirdDatas(new HashMap<String, List<ListBean>>());
        pickerData.setFourthDatas(new HashMap<String, List<ListBean>>());
        // With integer heights, multiplying before dividing keeps precision: a 1918-pixel height
        // gives 1918 * 4 / 5 = 1534, where dividing first would give 1532.
        pickerData.setHeight(ScreenUtils.getHeight(this) * 4 / 5); // 设置数据高度占手机屏幕4/5

        pickerView = new PickerView(this, pickerData);
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                // Both columns must be chosen, and the field then shows them joined by one space;
                // first "A" and second "B" give "A B".
                if (TextUtils.isEmpty(pickerData.getFirstText())) {
                    ToastUtil("请选择省");
                    return;
                }
                if (TextUtils.isEmpty(pickerData.getSecondText())) {
                    ToastUtil("请选择市");
                    return;
                }
                String text = pickerData.getFirstText() + " " + pickerData.getSecondText();
                tvSelectDic.setText(text);
                // Dismissed only after a valid choice, so a failed check keeps the picker open.
                pickerView.dismiss();
            }

            @Override
            public void OnPickerClick(PickerData pickerData) {

            }
        });
    }
}
