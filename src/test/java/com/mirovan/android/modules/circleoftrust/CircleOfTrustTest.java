/*
 * Drives circle-of-trust and sharing flows in the app through Launch, while Other plays a second
 * person who calls the backend over HTTP with their own basic credentials. The static helpers walk
 * the view tree depth-first to find text, types or clickable ancestors, and fire the private
 * refresh listener to sync. A typical test signs in, creates an Other, and sets up an invitation,
 * community entry or shared record on the backend. It then switches to tab 1 and refreshes so the
 * app syncs, acts through the UI, and checks the result through app.fetch or Other.call. The last
 * test instead feeds users straight to AndamanUserController, and the backend is stopped after
 * each test.
 */
package com.mirovan.android.modules.circleoftrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovan.android.datamodel.EncodingControllersTest;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.partners.ServicesTest;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The circle of trust and sharing, with a second person whose app is played through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleOfTrustTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    /** The other person's app: registers, validates and acts on the backend stand-in with its own credentials. */
    static final class Other {
        /**
         * uuid and device derive from the first name; for first "X" they are "uuid-X" and
         * "device-X".
         */
        final String mail, uuid, device;

        Other(Launch app, String first, String mail) throws Exception {
            this.mail = mail;
            this.uuid = "uuid-" + first;
            this.device = "device-" + first;
            // Registers with a fixed password, the device, and first and last name values.
            call("PUT", "/context/registrars?system=android&code=en&bypassCheckEmail=true&subscribe=false", "{\"uuid\":\"" + uuid
                    + "\",\"mail\":\"" + mail + "\",\"password\":\"Password-2\",\"type\":\"PATIENT\",\"devices\":[{\"uuid\":\"" + device
                    + "\"}],\"rads\":[{\"tamiId\":\"ami.firstName\",\"value\":\"" + first + "\"},{\"tamiId\":\"ami.lastName\",\"value\":\"Other\"}]}");
            // Validates the account through the app's own client before any call that needs these
            // credentials.
            app.fetch("/validate-account?uuid=" + uuid);
        }

        String call(String method, String path, String json) throws Exception {
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + RuntimeEnvironment.getApplication().getResources()
                    .getInteger(com.mirovan.android.R.integer.server_config_port) + path).openConnection();
            http.setRequestMethod(method);
            // Every call authenticates as this person with mail:Password-2, which must match the
            // password used at registration.
            http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((mail + ":Password-2").getBytes(StandardCharsets.UTF_8)));
            // A body is sent only when json is given; setDoOutput must come before
            // getOutputStream.
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the code sends the request and waits for the reply.
            int code = http.getResponseCode();
            // Replies of 400 and above are read from the error stream, which can be null, in which
            // case the body is taken as empty.
            try (InputStream in = code < 400 ? http.getInputStream() : http.getErrorStream()) {
                String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The failure carries the code and body, so a broken call shows the server's reply
                // in the test output.
                if (code >= 400) throw new IllegalStateException(code + " " + body);
                return body;
            }
        }

        /** The other person's app shares their own record (named first/Other) with the given user: the rule, then the record. */
        void shareOwnRecordWith(String userUuid, String first) throws Exception {
            // The rule sends all tami content of this person's record to the given registrar,
            // visible and active.
            call("PUT", "/context/registrars/me/rules/rule-" + uuid, "{\"uuid\":\"rule-" + uuid + "\",\"ruleName\":\"" + first + " Other\",\"medicalContentIdentification\":\""
                    + uuid + "\",\"destinationType\":\"REGISTRAR_ID\",\"destinationIdentification\":\"" + userUuid + "\",\"contentFilterType\":\"ALL_TAMI\",\"ruleVisibility\":\"VISIBLE\",\"active\":true}");
            // The domain is derived from the device, and the date fragment is shared by every
            // item.
            String domain = "com.mirovan." + device, date = "\"creationDate\":\"2026-01-01T10:00:00.000+0000\",\"modificationDate\":\"2026-01-01T10:00:00.000+0000\"";
            // The root AMISET takes the person's uuid as id and multiId. A namespace entry under
            // it holds the value "domain:uuid", followed by the first and last name items.
            String items = "[{\"id\":\"" + uuid + "\",\"type\":\"AMISET\",\"key\":\"amiSet.ehr\",\"version\":2,\"multiId\":\"" + uuid + "\"," + date
                    + ",\"creatorDeviceId\":\"" + device + "\"},{\"id\":\"ns-" + uuid + "\",\"type\":\"AMI\",\"parentId\":\"" + uuid + "\",\"key\":\"ami.namespaceEntry\",\"version\":2,\"value\":\""
                    + domain + ":" + uuid + "\"," + date + ",\"creatorDeviceId\":\"" + device + "\"}"
                    + name("ami.firstName", first, domain, date) + name("ami.lastName", "Other", domain, date) + "]";
            // medicalRecords carries the item list as one JSON string, which JSONObject.quote
            // escapes. The user uuid goes in destinationDeviceIds and nothing is encrypted.
            call("PUT", "/shr/devices/medical-records", "{\"uuid\":\"envelope-" + uuid + "\",\"creatorId\":\"" + device + "\",\"medicalRecordId\":\"" + uuid
                    + "\",\"medicalRecords\":" + org.json.JSONObject.quote(items) + ",\"fileMap\":\"{}\",\"encrypted\":false,\"sourceDeviceId\":\"" + device
                    + "\",\"sourceDomain\":\"" + domain + "\",\"destinationDeviceIds\":[\"" + userUuid + "\"]}");
        }

        private String name(String key, String value, String domain, String date) {
            // For key ami.firstName and uuid "uuid-X" the id is "ami.firstName-uuid-X", used as
            // id, multiId and namespace value.
            String id = key + "-" + uuid;
            return ",{\"id\":\"" + id + "\",\"type\":\"AMI\",\"parentId\":\"" + uuid + "\",\"originalParentId\":\"" + uuid + "\",\"namespaces\":[{\"system\":\"" + domain
                    + "\",\"value\":\"" + id + "\"}],\"key\":\"" + key + "\",\"version\":1,\"value\":\"" + value + "\",\"multiId\":\"" + id + "\"," + date
                    + ",\"creatorRegistrarId\":\"" + uuid + "\",\"creatorDeviceId\":\"" + device + "\"}";
        }

        /** The other person adds the given user to their circle: an invitation for that user. */
        void invite(String userUuid) throws Exception {
            // Posts a one-element array naming the user to this person's community, which the user
            // sees as an invitation.
            call("POST", "/context/community/" + device, "[\"" + userUuid + "\"]");
        }
    }

    static String myUuid(Launch app) {
        // Returns null when no account is signed in.
        return PreferenceManager.getDefaultSharedPreferences(app.current).getString("cur_registrar_uuid", null);
    }

    /** The user's pull-to-refresh gesture on the list. */
    static void swipeToRefresh(Launch app, String recyclerId) throws Exception {
        // The recycler's wrapper hands out the swipe layout whose listener pullToRefresh fires.
        pullToRefresh(app, ((com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders) app.find(recyclerId)).getSwipeRefreshLayout());
    }

    static void pullToRefresh(Launch app, Object layout) throws Exception {
        // The refresh listener is private in SwipeRefreshLayout, so reflection fetches it.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Runs the queued sync work before the caller looks at the screen or the server.
        app.run("idle");
    }

    /** Taps the list row showing this text. */
    static void clickRow(Launch app, String text) {
        // Searches the whole window, so the first visible match in tree order is tapped.
        View view = withText(app.current.getWindow().getDecorView(), text);
        if (view == null) throw new IllegalArgumentException("no row " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        app.run("idle");
    }

    static View withText(View view, String text) {
        // GONE and INVISIBLE subtrees are skipped, so hidden rows never match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so styled or spanned text matches a plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first: the first match in child order wins.
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T extends View> T first(View view, Class<T> type) {
        // The node itself is checked first, so a view of the requested type is returned as it is.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Hidden subtrees add nothing.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Each non-empty text is followed by " | ", so a section header and its first row read as
        // "header | row" in assertions.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The circle shows a pending invitation after a sync; accepting it tells the backend and makes the person a contact. */
    @Test
    public void anInvitationShowsInTheCircleAndIsAccepted() throws Exception {
        Launch app = new Launch().signedIn("e1-ann@example.org", "Password-1");
        Other bob = new Other(app, "Bob", "e1-bob@example.org");
        // The other person invites the signed-in user before the app syncs.
        bob.invite(myUuid(app));
        ServicesTest.tab(app, 1);
        swipeToRefresh(app, "section_cot_main_recycler");
        // On failure the message shows every text on the screen.
        assertTrue(texts(app.current.getWindow().getDecorView()), texts(app.find("section_cot_main_recycler")).contains("Waiting invitations | Bob Other"));

        app.run("click:cot_invitation_user_card_accept_button");
        // The accepted contact and ACCEPTED must both be in the circle the backend returns.
        assertTrue(app.fetch("/context/circle_of_trust").contains("\"uuid\":\"uuid-Bob\"") && app.fetch("/context/circle_of_trust").contains("\"invitation\":\"ACCEPTED\""));
        assertTrue(texts(app.find("section_cot_main_recycler")).contains("Contacts | Bob Other"));
    }

    /** A keyword search finds a person who is added to the circle (and invited); their details open and blocking them tells the backend. */
    @Test
    public void aPersonFoundBySearchIsAddedOpenedAndBlocked() throws Exception {
        Launch app = new Launch().signedIn("e2-ann@example.org", "Password-1");
        Other carol = new Other(app, "Carol", "e2-carol@example.org");
        ServicesTest.tab(app, 1);
        app.run("click:main_fab");
        androidx.appcompat.widget.SearchView search = first(app.current.getWindow().getDecorView(), androidx.appcompat.widget.SearchView.class);
        // Expands the search view; the true in setQuery submits the query.
        search.setIconified(false);
        search.setQuery("carol", true);
        // Gives the search time to run before the queued main-thread work is executed.
        Thread.sleep(500);
        app.run("idle");
        clickRow(app, "Carol Other");
        app.run("click:cot_accept_button");

        assertTrue(app.fetch("/context/circle_of_trust").contains("\"uuid\":\"uuid-Carol\""));
        // Adding the person creates an invitation, which the other side sees as WAITING.
        assertTrue(carol.call("GET", "/context/circle_of_trust", null).contains("\"invitation\":\"WAITING\""));
        assertTrue(texts(app.find("section_cot_main_recycler")).contains("Contacts | Carol Other"));

        clickRow(app, "Carol Other");
        assertEquals("Carol Other", ((TextView) app.find("cot_user_details_card_name_textview")).getText().toString());
        app.run("click:cot_user_details_acceptance_button").run("click:dialog_button_positive");
        // The confirmed block is sent as acceptance 1.
        assertTrue(app.fetch("/context/circle_of_trust").contains("\"acceptance\":1"));
    }

    /**
     * From a contact, the share wizard (record, all sections, confirm) makes a rule that reaches the backend for the recipient;
     * A long press on that rule archives it, and the next sync tells the backend.
     */
    @Test
    public void theShareWizardSharesMyRecordWithAContactThenTheRuleIsArchived() throws Exception {
        Launch app = new Launch().signedIn("e5-ann@example.org", "Password-1");
        Other dave = new Other(app, "Dave", "e5-dave@example.org");
        // The app's user adds the other person to their community directly on the backend,
        // skipping the invitation screens.
        app.http("POST", "/context/community/" + PreferenceManager.getDefaultSharedPreferences(app.current).getString("cur_device_uuid", null), "[\"uuid-Dave\"]");
        ServicesTest.tab(app, 1);
        swipeToRefresh(app, "section_cot_main_recycler");
        clickRow(app, "Dave Other");
        app.run("click:cot_user_details_share_button");
        clickRow(app, "Test");
        // The wizard steps: accept the record, select all sections, accept; the confirm list must
        // then name the recipient.
        app.run("click:accept_button").run("click:selectall_button").run("click:accept_button");
        assertTrue(texts(app.find("confirm_list")).contains("Dave Other"));
        app.run("click:accept_button").run("click:dialog_button_positive");

        String rules = dave.call("GET", "/context/registrars/me/rules", null);
        // Read from the recipient's side, the rule must target the recipient with ALL_TAMI content
        // from the user's own record.
        assertTrue(rules, rules.contains("\"destinationRules\":[{") && rules.contains("\"destinationIdentification\":\"uuid-Dave\"")
                && rules.contains("\"contentFilterType\":\"ALL_TAMI\"") && rules.contains("\"medicalContentIdentification\":\"" + myUuid(app) + "\""));
        assertTrue(texts(app.current.getWindow().getDecorView()).contains("Shared data"));

        androidx.recyclerview.widget.RecyclerView details = first(app.find("details_recyclerView"), androidx.recyclerview.widget.RecyclerView.class);
        // Scrolls to the last item so the shared-rule row is created before it is looked up.
        details.scrollToPosition(details.getAdapter().getItemCount() - 1);
        app.run("idle");
        View row = app.find("cot_user_shared_first_name_textview");
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        app.run("idle");
        app.run("click:dialog_button_positive");
        ServicesTest.tab(app, 1);
        swipeToRefresh(app, "section_cot_main_recycler");
        rules = dave.call("GET", "/context/registrars/me/rules", null);
        // After the sync the archived rule carries an invalidation date.
        assertTrue(rules, rules.contains("\"invalidationDate\":"));
    }
    /**
     * From my record's share view, its button lists my circle: going on with nobody chosen is refused, then the
     * chosen contact gets the record (all sections); once they accept it, the next sync sends the record to them.
     */
    @Test
    public void aRecordIsSharedFromItsShareViewWithTheChosenContactAndSentOnceAccepted() throws Exception {
        Launch app = new Launch().signedIn("e6-ann@example.org", "Password-1");
        Other erin = new Other(app, "Erin", "e6-erin@example.org");
        app.http("POST", "/context/community/" + PreferenceManager.getDefaultSharedPreferences(app.current).getString("cur_device_uuid", null), "[\"uuid-Erin\"]");
        ServicesTest.tab(app, 1);
        swipeToRefresh(app, "section_cot_main_recycler");
        ServicesTest.tab(app, 0);
        clickRow(app, "Test User");
        app.run("click:share_constraintlayout").run("click:main_fab");

        app.run("click:cot_accept_button");
        // Going on with no contact chosen opens a dialog with this refusal instead of moving on.
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Choose at least one contact."));
        app.run("click:dialog_button_positive");
        clickRow(app, "Erin Other");
        app.run("click:cot_accept_button").run("click:selectall_button").run("click:accept_button");
        assertTrue(texts(app.find("confirm_list")).contains("Erin Other"));
        app.run("click:accept_button").run("click:dialog_button_positive");

        String rules = erin.call("GET", "/context/registrars/me/rules", null);
        assertTrue(rules, rules.contains("\"destinationIdentification\":\"uuid-Erin\"") && rules.contains("\"medicalContentIdentification\":\"" + myUuid(app) + "\""));
        // The uuid of the first rule shared with the recipient, which is then accepted from their
        // side.
        String rule = new org.json.JSONObject(rules).getJSONArray("destinationRules").getJSONObject(0).getString("uuid");
        erin.call("PUT", "/context/registrars/me/rules/" + rule, "{\"uuid\":\"" + rule + "\",\"acceptedByDestination\":true}");
        ServicesTest.tab(app, 1);
        swipeToRefresh(app, "section_cot_main_recycler");
        String waiting = erin.call("GET", "/shr/devices/medical-records/metadata?device-uuid=" + erin.device, null);
        // After the sync, the recipient's waiting records are not empty.
        assertTrue(waiting, !waiting.contains("\"size\":0"));
    }
    /**
     * A contact's shared record arrives at the next sync and shows, switched on, among the contact's rules; switching it
     * off tells the backend, and a long press resets it (accepted again); tapping it opens the share-back dialog, whose
     * confirmed share back makes a rule for the contact.
     */
    @Test
    public void aRecordSharedWithMeArrivesIsRefusedResetThenSharedBack() throws Exception {
        Launch app = new Launch().signedIn("e7-ann@example.org", "Password-1");
        Other fay = new Other(app, "Fay", "e7-fay@example.org");
        app.http("POST", "/context/community/" + PreferenceManager.getDefaultSharedPreferences(app.current).getString("cur_device_uuid", null), "[\"uuid-Fay\"]");
        // The other person shares their own record with the user before the app's first sync.
        fay.shareOwnRecordWith(myUuid(app), "Fay");
        // the device has room for what the sync downloads
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
        pullToRefresh(app, (View) app.find("recycler_view_swipe_container"));
        assertTrue(texts(app.current.getWindow().getDecorView()), texts(app.current.getWindow().getDecorView()).contains("Fay Other"));
        androidx.appcompat.widget.SwitchCompat incoming = (androidx.appcompat.widget.SwitchCompat) incomingRule(app);
        assertTrue(incoming.isChecked());
        // The incoming switch starts on; clicking turns it off, and the next sync sends
        // acceptedByDestination false.
        incoming.performClick();
        app.run("idle");
        ServicesTest.tab(app, 1);
        swipeToRefresh(app, "section_cot_main_recycler");
        String rules = fay.call("GET", "/context/registrars/me/rules", null);
        assertTrue(rules, rules.contains("\"acceptedByDestination\":false"));

        // a long press resets the incoming share: accepted again, and its data asked for anew
        View row = incomingRule(app);
        while (!row.isLongClickable()) row = (View) row.getParent();
        // The long press resets the share; after confirming, the rule is accepted again on the
        // backend.
        row.performLongClick();
        app.run("idle").run("click:dialog_button_positive");
        rules = fay.call("GET", "/context/registrars/me/rules", null);
        assertTrue(rules, rules.contains("\"acceptedByDestination\":true"));

        row = incomingRule(app);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        app.run("idle");
        app.run("click:section_shreback_switch_share_back").run("click:section_shareback_confirm").run("click:dialog_button_positive");
        rules = fay.call("GET", "/context/registrars/me/rules", null);
        org.json.JSONArray back = new org.json.JSONObject(rules).getJSONArray("destinationRules");
        // Exactly one rule comes back, with the contact's name as fallbackName.
        assertTrue(rules, back.length() == 1 && back.getJSONObject(0).getString("fallbackName").equals("Fay Other"));
    }

    /** The users that a synchro brings are all stored, also those listed after one already stored. */
    @Test
    public void usersFromTheServerAfterOneAlreadyStoredAreStoredToo() throws Exception {
        new Launch().boot().run("click:button3").run("click:dialog_button_positive");
        // The controller is fetched through its provider.
        AndamanUserController users = EncodingControllersTest.provided("andamanUserControllerProvider");
        AndamanUserDTO known = new AndamanUserDTO(), unknown = new AndamanUserDTO();
        known.setUuid("uuid-Known");
        unknown.setUuid("uuid-Unknown");
        for (AndamanUserDTO user : java.util.List.of(known, unknown)) {
            user.setCreationDate(new java.util.Date());
            user.setCreatorId("device-Other");
            user.setAcceptance(0);
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            // The first batch stores the known user. The second batch starts with that already
            // stored user, and the unknown one after it must still be stored.
            RealmUtils.executeTransaction(realm, r -> users.insertAndamanUsers(r, java.util.List.of(known)));
            RealmUtils.executeTransaction(realm, r -> users.insertAndamanUsers(r, java.util.List.of(known, unknown)));
            assertTrue(users.uuidExists(realm, "uuid-Unknown"));
        }
    }

    /** The switch of the rule shared with me, on the sharer's details screen opened from the circle. */
    private static View incomingRule(Launch app) {
        ServicesTest.tab(app, 1);
        clickRow(app, "Fay Other");
        // Opens the sharer's details and scrolls to the last item, so the rule rows exist before
        // the first SwitchCompat is taken.
        androidx.recyclerview.widget.RecyclerView details = first(app.find("details_recyclerView"), androidx.recyclerview.widget.RecyclerView.class);
        details.scrollToPosition(details.getAdapter().getItemCount() - 1);
        app.run("idle");
        return first(details, androidx.appcompat.widget.SwitchCompat.class);
    }
}
