/*
 * Tests one-to-one chat between the account ME and the colleague LI over the stub IM relay.
 * ImSteps.send injects messages as LI, and the assertions treat ImSteps.box as the ordered LI–ME
 * conversation, so its sizes and indexes count what both sides have sent. The first test covers
 * the unread badge, a reply with an emoji, a revoke by LI, and pictures from both the camera and
 * the album. The second covers voice, file, an incoming video, revoking one's own message and
 * paging back through history. Gallery is a content provider registered for the media authority
 * that answers any query with one picture.
 */
package com.dradenor.hyj;

import static com.dradenor.hyj.ImSteps.LI;
import static com.dradenor.hyj.ImSteps.ME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenor.hyx.R;
import com.dradenor.hyx.feature.im.FQChatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImChatTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** A message from 李芳: badge and unread row; the chat shows it, clears the badge; text with an emoji goes back to her. */
    @Test
    public void receiveAndSendTextWithUnreadBadge() throws Exception {
        Activity main = ImSteps.messages(app);
        ImSteps.send(LI, "C2C", ME, ImSteps.text("王明，下午三点开会"));
        // The badge is polled for up to 8000 ms and must read 1 for the single incoming message.
        assertTrue(AppDriver.waitFor(() -> "1".equals(ImSteps.badge(main)), 8000));
        AppDriver.settle(1500);
        RecyclerView list = ImSteps.home(R.id.rv);
        String row = ContactsSteps.texts(ImSteps.row(list, "李芳"));
        // The row dump must contain the message and a lone 1 between separators, the unread marker
        // that the final check expects to be gone.
        assertTrue(row, row.contains("王明，下午三点开会") && row.contains("|1|"));

        Activity chat = ImSteps.openRow(app, list, "李芳");
        assertTrue(ImSteps.view(chat) instanceof FQChatView);
        RecyclerView bubbles = chat.findViewById(R.id.rv_message);
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(bubbles).contains("王明，下午三点开会"), 5000));
        // Opening the chat must clear the badge completely, leaving an empty string.
        assertTrue(AppDriver.waitFor(() -> ImSteps.badge(main).isEmpty(), 5000));

        EditText et = chat.findViewById(R.id.et);
        et.setText("好的");
        // The cursor goes after the two typed characters, so the emoji is inserted at the end.
        et.setSelection(2);
        ContactsSteps.tap(chat, R.id.iv_emoji_or_text);
        GridView emoji = chat.findViewById(R.id.gv_emoji);
        // Emoji 0 adds its bracketed code, so the sent text becomes the typed word followed by
        // that code.
        emoji.performItemClick(emoji.getAdapter().getView(0, null, emoji), 0, 0);
        ContactsSteps.tap(chat, R.id.tv_send);
        assertTrue(AppDriver.waitFor(() -> ImSteps.box(LI, "C2C", ME).size() == 2, 5000));
        // A size of 2 means LI's message plus this reply, so index 1 is the reply, and its first
        // element's text carries the code.
        assertEquals("好的[微笑]", ImSteps.box(LI, "C2C", ME).get(1).getJSONArray("elems").getJSONObject(0).getString("text"));

        ImSteps.send(LI, "C2C", ME, ImSteps.text("收到"));
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(bubbles).contains("收到"), 5000));
        // she takes it back: her bubble shows it revoked
        String msgId = ImSteps.box(LI, "C2C", ME).get(2).getString("msgId");
        assertEquals(0, ImSteps.relay("/tim/revoke", ImSteps.session(LI).put("msgId", msgId)).getInt("code"));
        // The revoke notice must show, and no bubble may still begin with the revoked text
        // followed by |.
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(bubbles).contains("李芳撤回了一条消息") && !ImSteps.texts(bubbles).contains("收到|"), 5000));

        // a photo from the camera goes to her as a picture and shows as one
        ContactsSteps.tap(chat, R.id.iv_add);
        ContactsSteps.tap(chat, R.id.ll_shoot);
        // The camera intent is captured instead of launched; a 400x300 PNG is written to its
        // EXTRA_OUTPUT uri, and RESULT_OK is then fed back as if the camera had returned.
        android.content.Intent shot = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        try (java.io.OutputStream o = chat.getContentResolver().openOutputStream(shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        org.robolectric.Shadows.shadowOf(chat).receiveResult(shot, Activity.RESULT_OK, null);
        // A size of 4 counts the incoming message, the reply, the revoked message and the photo,
        // so index 3 is the photo.
        assertTrue(AppDriver.waitFor(() -> ImSteps.box(LI, "C2C", ME).size() == 4, 8000));
        org.json.JSONObject pic = ImSteps.box(LI, "C2C", ME).get(3).getJSONArray("elems").getJSONObject(0);
        org.json.JSONObject original = pic.getJSONArray("images").getJSONObject(0);
        assertEquals("Image Original", pic.getString("type") + " " + original.getString("type"));
        // The element must be an Image whose first entry is Original, and the relay file named by
        // its uuid must have exactly the reported size, which is above 0.
        assertTrue(original.getLong("size") > 0 && original.getLong("size") == com.dradenor.stub.ImRelay.file("/tim/file/" + original.getString("uuid")).length);
        java.util.List<android.view.View> shown = ImSteps.rows(bubbles);
        // The newest bubble row must show its image view.
        assertEquals(android.view.View.VISIBLE, shown.get(shown.size() - 1).findViewById(R.id.iv_image).getVisibility());
        // a picture from the album (the handset's gallery holds one)
        Gallery.picture = new java.io.File(chat.getExternalFilesDir(null), "合同.png");
        try (java.io.OutputStream o = new java.io.FileOutputStream(Gallery.picture)) {
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        // Registering under the media authority sends the app's album query to Gallery.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new Gallery());
        ContactsSteps.tap(chat, R.id.iv_add);
        ContactsSteps.tap(chat, R.id.ll_album);
        android.widget.PopupWindow picker = org.robolectric.Shadows.shadowOf(chat.getApplication()).getLatestPopupWindow();
        // Child 1 of the picker content is the grid; it holds 2 items once loaded, and position 1
        // is the one picked.
        GridView album = (GridView) ((android.view.ViewGroup) picker.getContentView()).getChildAt(1);
        assertTrue(AppDriver.waitFor(() -> album.getAdapter().getCount() == 2, 5000));
        album.performItemClick(null, 1, 1);
        ContactsSteps.tap(picker.getContentView().findViewById(R.id.btn_right_txt));
        // A size of 5 adds the album picture at index 4.
        assertTrue(AppDriver.waitFor(() -> ImSteps.box(LI, "C2C", ME).size() == 5, 8000));
        org.json.JSONObject fromAlbum = ImSteps.box(LI, "C2C", ME).get(4).getJSONArray("elems").getJSONObject(0);
        assertEquals("Image", fromAlbum.getString("type"));
        assertTrue(com.dradenor.stub.ImRelay.file("/tim/file/" + fromAlbum.getJSONArray("images").getJSONObject(0).getString("uuid")).length > 0);
        ImSteps.back(app, chat, main);
        String row2 = ContactsSteps.texts(ImSteps.row(list, "李芳"));
        // Back on the list, the row's preview must name a picture and carry no unread marker.
        assertTrue(row2, row2.contains("[图片]") && !row2.contains("|1|"));
    }

    /** Voice (hold to talk) and file go to 李芳 through the relay; her video arrives; revoking one's own message. */
    @Test
    public void sendVoiceAndFileReceiveVideoAndRevoke() throws Exception {
        Activity main = ImSteps.messages(app);
        ImSteps.send(LI, "C2C", ME, ImSteps.text("发一下资料"));
        Activity chat = ImSteps.openRow(app, ImSteps.home(R.id.rv), "李芳");
        RecyclerView bubbles = chat.findViewById(R.id.rv_message);

        ContactsSteps.tap(chat, R.id.iv_voice_or_text);
        android.view.View talk = chat.findViewById(R.id.tv_voice_action);
        // After the down event, FQChatView's private voicePath is read by reflection and four
        // bytes are written there, so the recorded file is not empty.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        java.lang.reflect.Field voice = FQChatView.class.getDeclaredField("voicePath");
        voice.setAccessible(true);
        java.nio.file.Files.write(java.nio.file.Paths.get((String) voice.get(ImSteps.view(chat))), new byte[]{1, 2, 3, 4});
        // 1200 ms pass between the down event and the up event that ends the press.
        AppDriver.settle(1200);
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));

        java.io.File doc = new java.io.File(chat.getCacheDir(), "报价单.pdf");
        // The file holds only a PDF header string, which is enough for the upload to be non-empty.
        java.nio.file.Files.write(doc.toPath(), "%PDF-1.4".getBytes());
        ContactsSteps.tap(chat, R.id.ll_file);
        org.robolectric.Shadows.shadowOf(chat).getNextStartedActivity(); // the file chooser is no screen of the app's to follow
        // The chooser's result is delivered directly, with the file's uri under the request code
        // qfy_dialog_selFile.
        org.robolectric.Shadows.shadowOf(chat).callOnActivityResult(com.dradenor.hyx.PublicActivity.qfy_dialog_selFile, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(doc)));
        assertTrue(AppDriver.waitFor(() -> ImSteps.box(LI, "C2C", ME).size() == 3, 8000));
        StringBuilder types = new StringBuilder();
        for (org.json.JSONObject m : ImSteps.box(LI, "C2C", ME)) {
            org.json.JSONObject e = m.getJSONArray("elems").getJSONObject(0);
            types.append(e.getString("type")).append(' ');
            if (e.has("uuid")) assertTrue(com.dradenor.stub.ImRelay.file("/tim/file/" + e.getString("uuid")).length > 0);
        }
        // The three messages are LI's opener, the voice clip and the file; every element with a
        // uuid must have a non-empty upload on the relay.
        assertEquals("Text Sound File ", types.toString());
        assertTrue(ImSteps.texts(bubbles).contains("报价单.pdf"));

        // The video is uploaded first so that its uuid can serve both the video and the snapshot;
        // a duration of 5 seconds shows as 00:05.
        String uuid = ImSteps.relay("/tim/upload", new org.json.JSONObject().put("name", "v.mp4").put("data", "AAAA")).getString("uuid");
        ImSteps.send(LI, "C2C", ME, new org.json.JSONObject().put("type", "Video")
                .put("video", new org.json.JSONObject().put("uuid", uuid).put("size", 3).put("duration", 5))
                .put("snapshot", new org.json.JSONObject().put("uuid", uuid).put("width", 90).put("height", 160)));
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(bubbles).contains("00:05"), 5000));

        ((EditText) chat.findViewById(R.id.et)).setText("这条发错了");
        ContactsSteps.tap(chat, R.id.tv_send);
        // A size of 5 covers the three earlier messages, the video and this text, so index 4 is
        // the text whose revoked flag is awaited.
        AppDriver.waitFor(() -> ImSteps.box(LI, "C2C", ME).size() == 5, 5000);
        ImSteps.row(bubbles, "这条发错了").findViewById(R.id.tv_text).performLongClick();
        assertTrue(AppDriver.press("撤回"));
        assertTrue(AppDriver.waitFor(() -> ImSteps.box(LI, "C2C", ME).get(4).optBoolean("revoked"), 5000));
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(bubbles).contains("你撤回了一条消息"), 3000));

        // twenty more from her: opened again, the chat shows the latest twenty; pulling down brings the earlier ones
        for (int i = 1; i <= 20; i++) ImSteps.send(LI, "C2C", ME, ImSteps.text("第" + i + "条"));
        ImSteps.back(app, chat, main);
        Activity again = ImSteps.openRow(app, ImSteps.home(R.id.rv), "李芳");
        RecyclerView rv = again.findViewById(R.id.rv_message);
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(rv).contains("第20条"), 5000));
        assertTrue(!ImSteps.texts(rv).contains("报价单.pdf"));
        // The SwipeRefreshLayout's private mListener is called directly to stand for a pull-down,
        // which loads the earlier page holding the file.
        java.lang.reflect.Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(again.findViewById(R.id.srl))).onRefresh();
        assertTrue(AppDriver.waitFor(() -> ImSteps.texts(rv).contains("报价单.pdf"), 5000));
    }

    /** The handset's gallery: one picture. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Static so that the test can set it before the provider instance exists.
         */
        static java.io.File picture;

        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the uri, selection and order, and returns one row in the caller's columns; the
         * values are positional (path, name, length, last-modified seconds), so the caller must
         * ask for exactly four columns in that order.
         */
        public android.database.Cursor query(android.net.Uri u, String[] cols, String sel, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(cols);
            c.addRow(new Object[]{picture.getPath(), picture.getName(), picture.length(), picture.lastModified() / 1000});
            return c;
        }

        /**
         * The remaining operations do nothing and return null or 0.
         */
        public String getType(android.net.Uri u) {
            return null;
        }

        public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) {
            return null;
        }

        public int delete(android.net.Uri u, String s, String[] a) {
            return 0;
        }

        public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
