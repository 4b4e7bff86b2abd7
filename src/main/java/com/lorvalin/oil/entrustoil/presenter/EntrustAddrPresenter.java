/*
 * Loads the saved delivery address into the view and submits edits to it through EntrustAddrModel,
 * with this presenter as the callback for both requests. The address id read in respondInfo
 * decides whether a later save targets that record or sends no id at all. Both failure callbacks
 * hide the dialog and show the message.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.entrustoil.bean.EutrstAddr;
import com.lorvalin.oil.entrustoil.model.EntrustAddrModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class EntrustAddrPresenter extends PresenterManager<IEntrustAddrContact.IEntrustAddrView> implements IEntrustAddrContact.IEntrustAddrPresenter {
    private EntrustAddrModel model;

    /**
     * Stays 0 until respondInfo has run. A value of 0 means no existing address is known.
     */
    private int rec_addr_id;//编辑地址时的用到

    @Inject
    public EntrustAddrPresenter(EntrustAddrModel _model) {
        this.model = _model;
    }

    @Override
    public void respondInfo(EutrstAddr eutrstAddr) {
        mView.hideDialog();
        mView.setMineInfo(eutrstAddr);
        rec_addr_id = eutrstAddr.frap_addr_edit_value.rec_addr_id;
    }


    public void getData() {
        mView.showDialog();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        model.reqAddrData(params, this);
    }


    @Override
    public void respondSuccess() {
        mView.hideDialog();
        mView.setCommitSuccess();
    }

    public void saveAddressInfo(String name, String phone, String city, String address) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Example: after respondInfo read rec_addr_id 7, the request carries rec_addr_id=7 plus
        // the four address fields. With 0, the key is left out entirely.
        if (rec_addr_id != 0) {
            params.put("rec_addr_id", rec_addr_id);
        }
        params.put("complete_address", address);
        params.put("consignee", name);
        params.put("phone_num", phone);
        params.put("region", city);
        model.commitAddrData(params, this);
    }


    @Override
    public void respondDataFail(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    @Override
    public void respondError(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }
}
