/*
 * Shows the user's addresses in a single-choice list and keeps them in step with the server
 * through AddressLogic. The addresses list and addressAdapter hold the same entries in the same
 * order, so one list position indexes both. onEvent updates the two together for each outcome
 * code: load, add, delete, set default and modify. Tapping an entry sets it as the default, or
 * offers deletion when its status is -1, and a long press opens an item menu. Back leaves with
 * RESULT_OK and the launching intent.
 */
package com.landabex.beike.android.ui.address;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.address.AddressLogic;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.landabex.beike.android.ui.home.adapter.AddressAdapter;
import com.landabex.beike.android.utils.AppPrefs;
import com.belsario.protocol.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends TitleBarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    AddressLogic addressLogic = new AddressLogicImpl();
    /**
     * Mirrors the adapter's contents, and onItemClick reads it by position, so any change made
     * here must also be made to addressAdapter.
     */
    List<Address> addresses = new ArrayList<Address>();
    private AddressAdapter addressAdapter;

    @Bind(R.id.address_list)
    ListView mListView;
    @Bind(R.id.address_null_view)
    View mNullView;

    /**
     * Opens a two-entry dialog whose choices are handled by AddressItemDialogListener, which
     * receives the long-pressed position.
     */
    private void showItemMenu(int position, final String name) {
        final String[] items = new String[]{"\u5220\u9664\u5730\u5740", "\u4fee\u6539\u5730\u5740"};
        new DialogBuilder(this).setItems(items, new AddressItemDialogListener(AddressManagerActivity.this, position)).build().show();
    }


    /**
     * Sets RESULT_OK with the launching intent unchanged and finishes; isBackIntercepted calls it,
     * so a back press exits with RESULT_OK.
     */
    final void initTitleBar() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    private void loadData() {
        requestAddressList();
    }


    private void requestAddressList() {
        // The -1L argument is passed through as is. The loading message shown next is dismissed
        // when either list outcome code arrives in onEvent.
        addressLogic.loadAddresses(-1L);
        showLoadingMessage("");
    }

    private void initListView() {
        addressAdapter = new AddressAdapter(this, R.layout.address_item);
        mListView.setAdapter(addressAdapter);

        // mNullView becomes visible whenever the adapter holds no items, such as before the first
        // load or after the last address is deleted.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setEmptyView(mNullView);

        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }

    @Override
    public boolean returnToMain() {
        setTitle(R.string.addres_manager);
        setRightButton(R.string.address_add, true, new AddressManagerAddClickListener(this));
        setLeftButton(R.drawable.top_icon_back, false, new AddressManagerBackClickListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_address_main;
    }

    @Override
    public boolean isBackIntercepted() {
        // Routes back to initTitleBar, which finishes with RESULT_OK, and reports the event as
        // handled by returning true.
        initTitleBar();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before loadData, so onEvent finds addressAdapter already set when
        // it writes to it on arriving results.
        initListView();
        loadData();
    }

    public void onEvent(ExtraMessage msg) {
        switch (msg.code) {
            case 335544321: // address list loaded
                if (msg.getData() != null) {
                    // The whole list is replaced by the message's list, and the adapter is cleared
                    // and refilled from it so both keep the same order.
                    addresses = (List<Address>) msg.getData();
                    addressAdapter.clear();
                    addressAdapter.addAll(addresses);
                    addressAdapter.notifyDataSetChanged();
                }
                dismissLoading();
                break;
            case 335544322: // loading the address list failed
                dismissLoading();
                break;
            case 335544325: // address added
                if (msg.data != null && msg.data instanceof Address) {
                    Address address = (Address) msg.data;
                    // The new address is appended to both the list and the adapter, which keeps
                    // their indexes aligned.
                    addresses.add(address);
                    addressAdapter.add(address);
                    addressAdapter.notifyDataSetChanged();
                }
                if (msg.data != null && msg.data instanceof Address) {
                    Address address = (Address) msg.data;
                    for (int i = 0; i < addresses.size(); i++) {
                        if (addresses.get(i).getId() == address.getId()) {
                            addresses.set(i, address);
                            break;
                        }
                    }
                }
                break;
            case 335544327: // address deleted
                if (msg.data != null) {
                    long id = (Long) msg.data;
                    dismissLoading();
                    showToast(R.string.delete_address_success);
                    // The loop stops right after the first matching removal, because continuing to
                    // iterate a list that was just structurally modified would throw
                    // ConcurrentModificationException.
                    for (Address address : addresses) {
                        if (address.getId() == id) {
                            addressAdapter.remove(address);
                            addresses.remove(address);
                            break;
                        }
                    }
                    addressAdapter.notifyDataSetChanged();
                }
                break;
            case 335544328: // deleting the address failed
                dismissLoading();
                showToast(R.string.delete_address_failed);
                break;
            case 335544331: // default address set
                String addressId = (String) msg.data;
                // The chosen id is stored as a string under "key_default_addressid". Then only
                // addresses whose id equals it get the default flag: with id "42", the entry with
                // id 42 becomes the default and every other entry is cleared.
                AppPrefs.putString("key_default_addressid", addressId);
                for (Address address : addresses) {
                    if (address.getId() == Long.valueOf(addressId)) {
                        address.setDflt(true);
                    } else {
                        address.setDflt(false);
                    }
                }
                addressAdapter.notifyDataSetChanged();
                showToast(R.string.set_default_success);
                dismissLoading();
                break;
            case 335544332: // setting the default address failed
                dismissLoading();
                showToast(R.string.set_default_falied);
                break;
            case 335544337: // address modified
                if (msg.data != null && msg.data instanceof Address) {
                    Address address = (Address) msg.data;
                    // The edited entry is replaced at the same index in the list and, through
                    // removeAt and insert, in the adapter, so its position on screen does not
                    // change. An id that is not found changes nothing.
                    for (int i = 0; i < addresses.size(); i++) {
                        if (addresses.get(i).getId() == address.getId()) {
                            addresses.set(i, address);
                            addressAdapter.removeAt(i);
                            addressAdapter.insert(i, address);
                            addressAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The bound check keeps a position beyond the end of the list from being read.
        if (position < addresses.size()) {
            final Address address = addresses.get(position);
            // Status -1 entries are never made default here. The dialog's OK button hands the
            // address to DeleteAddressDialogListener, and Cancel goes to
            // ManagerNoOpDialogListener.
            if (-1 == address.getStatus()) {
                new DialogBuilder(getHostContext())
                        .setMessage(R.string.address_error)
                        .setTitle(R.string.dialog_prompt)
                        .setNegativeButton(R.string.dialog_btn_cancel, new ManagerNoOpDialogListener(this))
                        .setPositiveButton(R.string.dialog_btn_ok, new DeleteAddressDialogListener(this, address))
                        .build().show();
            } else {
                addressLogic.setDefaultAddress(address.getId());
                showLoadingMessage("");
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Returning true consumes the long press, so the same touch does not also trigger
        // onItemClick.
        showItemMenu(position, getString(R.string.address_confirm_delete));
        return true;
    }
}
