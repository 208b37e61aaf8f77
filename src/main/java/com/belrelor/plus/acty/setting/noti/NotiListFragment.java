/*
 * Builds the list, fills it from the store at once, and fills it again when the NewMsg sync
 * answers. Every refill goes through refreshList. openMessage hands a tapped item to the hosting
 * activity.
 */
package com.belrelor.plus.acty.setting.noti;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrelor.plus.R;
import com.tms.sdk.api.request.NewMsg;

import java.util.ArrayList;
import java.util.List;

import core.app.base.data.model.NotiItem;

/**
 * The message box's list: the TMS store's messages of the logged-in customer, newest first, after a sync with the
 * TMS server (NewMsg). A tap opens the message (NotiDetailActivity, request 100, whose result NotiActivity relays).
 */
public class NotiListFragment extends NotiFragment {
    public static final String ARGS_KEY_SELECTED_NOTI = "ARGS_KEY_SELECTED_NOTI";
    public static final int REQUEST_DETAIL = 100;

    /**
     * The adapter's backing list, shared by reference. It is cleared and refilled in place, never
     * replaced, so the adapter and the click listener's items.get(position) keep seeing the same
     * list.
     */
    private final List<NotiItem> items = new ArrayList<>();
    private ArrayAdapter<NotiItem> adapter;
    private ListView listView;
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_noti_list, container, false);
        listView = (ListView) v.findViewById(R.id.lv_noti_list);
        emptyView = (TextView) v.findViewById(R.id.tv_noti_empty);
        adapter = new ArrayAdapter<NotiItem>(inflater.getContext(), R.layout.item_noti, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the ListView offers one; otherwise it inflates a new
                // item_noti row.
                View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_noti, parent, false);
                NotiItem item = getItem(position);
                ((TextView) row.findViewById(R.id.tv_noti_title)).setText(item.title);
                ((TextView) row.findViewById(R.id.tv_noti_message)).setText(android.text.Html.fromHtml(item.content == null ? "" : item.content));
                ((TextView) row.findViewById(R.id.tv_noti_date)).setText(item.date);
                // Read messages are drawn at 60% opacity so unread ones stand out.
                row.setAlpha(item.read ? 0.6f : 1f);
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openMessage(items.get(position)));
        // Stored messages show at once, before the server answers.
        refreshList();
        // When the sync answers, the list is read again. If the fragment has been detached by
        // then, refreshList's guard makes this do nothing.
        new NewMsg(inflater.getContext()).a((code, json) -> refreshList());
        return v;
    }

    /** Reads the list again from the store (after a sync, or back from a message). */
    public void refreshList() {
        // Covers a detached fragment and any call before onCreateView has built the adapter.
        if (getActivity() == null || adapter == null) {
            return;
        }
        items.clear();
        items.addAll(loadMessages(getActivity()));
        adapter.notifyDataSetChanged();
        // The empty text shows only when the store returned zero messages.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void openMessage(NotiItem item) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_KEY_SELECTED_NOTI, item);
        Intent intent = new Intent(getActivity(), NotiDetailActivity.class);
        // The item goes into a Bundle, and that Bundle goes in as an extra under the same key.
        intent.putExtra(ARGS_KEY_SELECTED_NOTI, args);
        // Started from the activity rather than the fragment, so the result arrives at the
        // activity's onActivityResult.
        getActivity().startActivityForResult(intent, REQUEST_DETAIL);
    }
}
