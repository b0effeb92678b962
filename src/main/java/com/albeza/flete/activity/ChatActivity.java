/*
 * Shows the conversation with one user, passed as JSON in the "user" extra, and lets the user send
 * preset suggestion texts into it. onCreate fetches the message history and the suggestion list
 * independently. Each successful history fetch replaces messageList and installs a fresh
 * MessageAdapter, which picks a sent or received row layout per message. A receiver active only
 * between onStart and onStop refetches the history when a chat broadcast names the same user.
 * Tapping a suggestion appends it to messageList at once, then posts it through the network helper
 * with the intent's request id.
 */
package com.albeza.flete.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.databinding.ActivityChatBinding;
import com.albeza.flete.databinding.ListItemChatReceivedBinding;
import com.albeza.flete.databinding.ListItemChatSentBinding;
import com.albeza.flete.databinding.ListItemChatSuggessionBinding;
import com.albeza.flete.models.ChatSuggestion;
import com.albeza.flete.models.Message;
import com.albeza.flete.models.User;
import com.albeza.flete.utils.datetimeutils.DateTimeUtils;
import com.albeza.flete.web.FleteNetworkHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatActivity extends BaseActivity {

    ActivityChatBinding binding;
    /**
     * Null until the first non-empty history response or the first tapped suggestion.
     * MessageAdapter reads this field directly, so a change must come with a new adapter or a
     * notify call.
     */
    List<Message> messageList;
    private MessageAdapter adapter;
    /**
     * Set only from a non-empty suggestion response, and read by position in SuggestionAdapter.
     */
    List<ChatSuggestion> suggestionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.chatToolbar);
        enableBack();
        // getMessages, sendMessage and the receiver all read selectedUser's id, so it is set
        // before the first fetch.
        selectedUser = User.fromJson(getIntent().getStringExtra("user"));
        binding.setUser(selectedUser);
        // The two requests do not wait on each other; whichever answers first fills its own
        // RecyclerView.
        getMessages();
        getChatSuggestions();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // The receiver is registered in onStart and removed in onStop, so updates only arrive
            // while the screen is visible. An IllegalArgumentException, such as unregistering a
            // receiver that was never registered, is reported to Crashlytics rather than crashing.
            // From Android 13 the receiver says it is for this app's own broadcasts alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mMessageReceiver, new IntentFilter("com.albeza.flete.chat"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mMessageReceiver, new IntentFilter("com.albeza.flete.chat"));
            }
        }catch (IllegalArgumentException ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            unregisterReceiver(mMessageReceiver);
        }catch (IllegalArgumentException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    private User selectedUser;
    // Reloads the conversation when a chat broadcast concerns the user shown here
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("user")) {
                String userJson = intent.getStringExtra("user");
                User chatUser = userJson != null ? User.fromJson(userJson) : null;
                // Broadcasts about any other user, or without a parsable user, are ignored; the
                // two ids are compared with equals.
                if (chatUser != null && selectedUser.getId().equals(chatUser.getId())) {
                    getMessages();
                }
            }

        }
    };

    /**
     * Fetches the history for selectedUser and the intent's "request_id" extra, which is null if
     * absent. A null or empty response leaves whatever list is already shown untouched.
     */
    private void getMessages() {
        FleteNetworkHelper.getInstanceWithoutDialog(this).getMessageList(selectedUser.getId(),
                getIntent().getStringExtra("request_id"), new ParsedRequestListener<List<Message>>() {
                    @Override
                    public void onResponse(List<Message> response) {
                        if (response != null && !response.isEmpty()) {
                            messageList = response;
                            // Each successful load builds a fresh adapter over the new list and
                            // scrolls to its last index; for example, 12 messages bring position
                            // 11 into view.
                            adapter = new MessageAdapter();
                            binding.rvMessages.setAdapter(adapter);
                            binding.rvMessages.scrollToPosition(messageList.size() - 1);
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // The network helper shows a 400's message; other failures are told here.
                        if (anError.getErrorCode() != 400) {
                            Toast.makeText(ChatActivity.this, anError.getMessage() != null ? anError.getMessage() : getString(R.string.messages_not_loaded), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void getChatSuggestions() {
        FleteNetworkHelper.getInstance(this).getSuggestionList(new ParsedRequestListener<List<ChatSuggestion>>() {
            @Override
            public void onResponse(List<ChatSuggestion> response) {
                if (response != null && !response.isEmpty()) {
                    suggestionList = response;
                    // Suggestions are laid out in a vertical staggered grid of 3 spans, and
                    // GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the manager shift items between
                    // columns to close gaps. Until a non-empty response arrives the grid has no
                    // adapter.
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,
                            StaggeredGridLayoutManager.VERTICAL);
                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                    binding.rvSuggessions.setLayoutManager(layoutManager);
                    binding.rvSuggessions.setAdapter(new SuggestionAdapter());
                }

            }

            // Errors are not reported here, so the suggestion area stays empty.
            @Override
            public void onError(ANError anError) {

            }
        });
    }

    /**
     * Binds one suggestion row; executePendingBindings applies the data at once, so the row is
     * measured with its content.
     */
    static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        ListItemChatSuggessionBinding binding;

        SuggestionViewHolder(ListItemChatSuggessionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ChatSuggestion suggestion) {
            binding.setSuggestion(suggestion);
            binding.executePendingBindings();
        }
    }

    /**
     * Gives a row the SENT_ITEM type (1) when Message.isSender is true and RECEIVED_ITEM (2)
     * otherwise. onCreateViewHolder maps the type to a holder class and onBindViewHolder picks the
     * bind call by holder class, so the two must stay in step.
     */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int SENT_ITEM = 1;
        private static final int RECEIVED_ITEM = 2;

        @Override
        public int getItemViewType(int position) {
            Message message = messageList.get(position);

            if (message.isSender()) {
                return SENT_ITEM;
            } else {
                return RECEIVED_ITEM;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            if (viewType == SENT_ITEM) {
                ListItemChatSentBinding binding = ListItemChatSentBinding.inflate(layoutInflater, parent, false);
                return new ChatSentViewHolder(binding);
            } else {
                ListItemChatReceivedBinding binding = ListItemChatReceivedBinding.inflate(layoutInflater, parent, false);
                return new ChatReceivedViewHolder(binding);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Message message = messageList.get(position);
            if (holder instanceof ChatSentViewHolder) {
                ((ChatSentViewHolder) holder).bind(message);
            } else {
                ((ChatReceivedViewHolder) holder).bind(message);
            }

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so an adapter set before any data shows nothing.
            return messageList != null ? messageList.size() : 0;
        }
    }

    /**
     * Appends the message locally before sending, so it appears at once; the outcome of the
     * network call is not observed here.
     */
    private void sendMessage(String message) {
        // The list and adapter are created lazily, since a suggestion can be tapped before any
        // history has loaded.
        if (messageList == null) {
            messageList = new ArrayList<>();
        }

        if (adapter == null) {
            adapter = new MessageAdapter();
            binding.rvMessages.setAdapter(adapter);
        }
        // The time zone is set to UTC before formatting, so the yyyy-MM-dd HH:mm:ss timestamp is
        // in UTC rather than device local time.
        DateTimeUtils.setTimeZone("UTC");
        messageList.add(new Message("true", DateTimeUtils.formatWithPatternTimezone(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss"), message));
        // notifyDataSetChanged redraws every row, then the scroll brings the new last item into
        // view.
        adapter.notifyDataSetChanged();
        binding.rvMessages.scrollToPosition(messageList.size() - 1);
        FleteNetworkHelper.getInstanceWithoutDialog(this).sendMessage(selectedUser.getId(), message, getIntent().getStringExtra("request_id"));
    }

    static class ChatSentViewHolder extends RecyclerView.ViewHolder {
        ListItemChatSentBinding binding;

        ChatSentViewHolder(ListItemChatSentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Message message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }
    }

    /**
     * Differs from ChatSentViewHolder only in the layout binding it holds; both apply pending
     * bindings at once.
     */
    static class ChatReceivedViewHolder extends RecyclerView.ViewHolder {
        ListItemChatReceivedBinding binding;

        ChatReceivedViewHolder(ListItemChatReceivedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Message message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }
    }

    private class SuggestionAdapter extends RecyclerView.Adapter<SuggestionViewHolder> {

        @NonNull
        @Override
        public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ListItemChatSuggessionBinding suggessionBinding = ListItemChatSuggessionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SuggestionViewHolder(suggessionBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
            ChatSuggestion suggestion = suggestionList.get(position);
            holder.bind(suggestion);
            // The listener is replaced on every bind, so a recycled row always sends the
            // suggestion it currently shows, adding it to the conversation via sendMessage.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMessage(suggestion.getMessage());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows until suggestions have loaded.
            return suggestionList != null ? suggestionList.size() : 0;
        }
    }

}
