package com.mirovan.android.modules.patients.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.mirovan.android.datamodel.EncodingJobsTest;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.realm.Realm;

/** D7 graph, D11 body map, D14 card view, D15 survey fill and submit, D16 survey dashboard, each from the start. */
@RunWith(RobolectricTestRunner.class)
public class EncodingViewsTest {

    Launch app;

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    /** Signed in, the own record "Test User" open. */
    void ownRecord(String email) throws Exception {
        app = new Launch().signedIn(email, "Password-1");
        click("Test User");
    }

    AmiContainer ownContainer() throws Exception {
        RegistrarController registrars = EncodingJobsTest.provided("registrarControllerProvider");
        AmiContainerController containers = EncodingJobsTest.provided("amiContainerControllerProvider2");
        try (Realm realm = Realm.getDefaultInstance()) {
            return containers.resolveById(registrars.getCurrentRegistrar(realm).getAmiContainer());
        }
    }

    @Test
    public void d7AMeasurementWithSeveralValuesOpensOnItsLineChart() throws Exception {
        ownRecord("d7@example.org");
        AmiBaseController values = EncodingJobsTest.provided("amiBaseControllerProvider");
        AmiContainer record = ownContainer();
        for (String celsius : new String[]{"37.2", "38.4"}) {
            AmiBase value = values.createAmiBase(record, "ami.temperature", celsius, null, true);
            values.createQualifier(record, value, "qualifier.unit", value.getTamiVersion(), "li.celsius");
        }

        // The record's timeline lists the values; a measurement opens on its graph.
        app.run("click:timeline_textview");
        click("38.4 °C");

        LineChart chart = (LineChart) only(app.current.getWindow().getDecorView(), LineChart.class);
        assertNotNull(texts(), chart);
        // Both of today's values make one point of the week, their average.
        List<? extends Entry> points = chart.getData().getDataSets().get(0).getValues();
        assertEquals(1, points.size());
        assertEquals(37.8f, points.get(0).getY(), 1e-3);
    }

    // ---- reading and touching the screen

    static View only(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = only(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    String texts() {
        StringBuilder out = new StringBuilder();
        collect(app.current.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    void click(String text) {
        View view = withText(app.current.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) view = withText(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new IllegalArgumentException("no \"" + text + "\" on screen:\n" + texts());
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView) && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        app.run("idle");
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
