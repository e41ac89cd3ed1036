/*
 * Reads the merged manifest through the test_config.properties resource, picks the activity to
 * show, and checks that it and the manifest's application class can be loaded; if either can't, it
 * prints a note and returns without failing. It then runs the nested Host test through JUnitCore,
 * prints each failure's trace and turns an unsuccessful run into an AssertionError. Host builds
 * the intent, optionally logs in and adds extras, starts the activity, walks past the intro and
 * the first address chooser when they are asked for, then draws the decor view to a PNG and writes
 * the visible view tree as indented text.
 */
package com.prilerio.xmlife.customer.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.ui.login.BackendRule;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Properties;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as its host does it: Robolectric creates the Application that the manifest names
 * and starts the launcher activity (or the activity named by -Dscreen, with -Dextras), then the
 * screen is written to target/screen.png and its visible views to target/screen.txt.
 * Run through ./start (see README.md); surefire leaves it out of the test run.
 */
public class StartScreen {

    /**
     * Used to expand short activity names and to build the intro, address chooser and log-in class
     * names that Host recognises.
     */
    static final String PACKAGE = "com.prilerio.xmlife.customer.android";

    @Test
    public void start() throws Exception {
        String manifest = manifest();
        String screen = System.getProperty("screen", "");
        // Takes the first activity whose opening tag is followed, with only whitespace between, by
        // an intent-filter starting with the MAIN action; a filter listing something else first
        // does not match and gives null, which the check below skips.
        String activity = screen.isEmpty()
                ? find(manifest, "<activity android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*"
                        + "<action android:name=\"android.intent.action.MAIN\"")
                : fullName(screen);
        // Checks the first application tag's android:name and the chosen activity; a null name is
        // skipped, and a missing class ends the test as passed after printing which one.
        for (String name : new String[] {find(manifest, "<application[^>]*android:name=\"([^\"]+)\""), activity}) {
            if (name != null && !isBuilt(name)) {
                System.out.println("not built yet: " + name);
                return;
            }
        }
        // StartScreen has no runner of its own, so Host runs in a separate JUnit run under
        // Robolectric, which creates the manifest's Application before show.
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (!result.wasSuccessful()) {
            throw new AssertionError("the screen did not start");
        }
    }

    /**
     * ".ui.Main" gives PACKAGE + ".ui.Main", "Main" gives PACKAGE + ".Main", and
     * "ui.login.LogInActivity" gives PACKAGE + ".ui.login.LogInActivity"; any other dotted name,
     * such as "android.app.Activity", is kept as it is.
     */
    static String fullName(String name) {
        return name.startsWith(".") || !name.contains(".") || name.startsWith("ui.")
                ? PACKAGE + (name.startsWith(".") ? "" : ".") + name : name;
    }

    static boolean isBuilt(String name) {
        try {
            // Passing false loads the class without running its static initialisers;
            // NoClassDefFoundError is caught as well, so a class whose dependencies can't be
            // loaded also counts as not built.
            Class.forName(name, false, StartScreen.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
    }

    /**
     * Reads the whole file named by the android_merged_manifest property as UTF-8 text for the
     * regex searches.
     */
    static String manifest() throws Exception {
        Properties config = new Properties();
        config.load(StartScreen.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        return new String(java.nio.file.Files.readAllBytes(
                new File(config.getProperty("android_merged_manifest")).toPath()), "UTF-8");
    }

    /** The class that the manifest names where the pattern matches, or null. */
    static String find(String manifest, String pattern) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(pattern).matcher(manifest);
        // Only the first match is used, and its group 1 goes through fullName.
        return m.find() ? fullName(m.group(1)) : null;
    }

    /**
     * Native graphics mode makes draw produce real pixels for the PNG written in show.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {

        @Test
        public void show() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            String screen = System.getProperty("screen", "");
            // With no -Dscreen the package's launch intent is used, otherwise an explicit intent
            // for the expanded class name.
            Intent intent = screen.isEmpty()
                    ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    : new Intent().setClassName(context, fullName(screen));
            // Logs in before the target activity is built, so it starts with the session in place;
            // an empty -Dlogin skips this.
            logIn(System.getProperty("login", ""));
            // a comma starts the next extra only where a key follows, so a JSON value keeps its commas
            for (String extra : System.getProperty("extras", "").split(",(?=[\\w.]+(:\\w+)?=)")) {
                // For "a=1,n:int=2" the split gives "a=1" and "n:int=2", while a JSON value such
                // as {"x":1,"y":2} stays in one piece because a quote follows its comma; an empty
                // -Dextras gives one empty string, which putExtra ignores for lacking '='.
                putExtra(intent, extra.trim());
            }
            // The intent must name a component: both the launch intent and the explicit one built
            // above do.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            System.out.println("application: " + context.getClass().getName());
            System.out.println("activity: " + type.getName());
            // setup() takes the activity through create, start, resume and visible before settle
            // lets pending work run.
            ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
            settle();
            // The intro is passed first and the address chooser is then handled on whatever screen
            // the intro led to.
            Activity activity = passIntro(started);
            chooseFirstPlace(activity);
            View root = activity.getWindow().getDecorView();
            File png = new File("target/screen.png");
            File text = new File("target/screen.txt");
            // createBitmap rejects a width or height of zero, so a view that was never laid out
            // still gives a 1x1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1),
                    Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            try (PrintWriter out = new PrintWriter(text, "UTF-8")) {
                dump(root, 0, out);
            }
            System.out.println("wrote " + png.getAbsolutePath() + " and " + text.getAbsolutePath());
        }

        /** Idles the main looper for two seconds, so the answers of the backend stand-in show. */
        static void settle() throws InterruptedException {
            // Four settle rounds in a row, each driving pending looper work and backend answers.
            for (int i = 0; i < 4; i++) {
                BackendRule.settle();
            }
        }

        /**
         * A fresh install's launch shows the intro pages first: as the user does, go through them
         * and press the last page's button, then go on to the screen that it opens. The launched
         * screen and the intro have finished: they end as on a device.
         */
        static Activity passIntro(ActivityController<? extends Activity> launched) throws Exception {
            Activity activity = launched.get();
            // Peeking leaves the started intent in place; it is consumed only once it is known to
            // ask for the intro.
            Intent asked = shadowOf(activity).peekNextStartedActivity();
            String intro = PACKAGE + ".ui.intro.IntroPageActivity";
            // A screen that started nothing, or something other than the intro, is returned as
            // launched.
            if (asked == null || asked.getComponent() == null || !intro.equals(asked.getComponent().getClassName())) {
                return activity;
            }
            // Consumed so it is not seen again by a later peek on this activity.
            shadowOf(activity).getNextStartedActivity();
            launched.pause().stop().destroy();
            ActivityController<? extends Activity> shown = Robolectric.buildActivity(Class.forName(intro).asSubclass(Activity.class), asked).setup();
            Activity pages = shown.get();
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) pages.findViewById(R.id.viewPager);
            // Page 0 is already current, so paging starts at 1 and ends on the last page, idling
            // after each move so the pager lays the new page out.
            for (int i = 1; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Only pages the pager holds as children are searched; ending on the last page above
            // puts it among them, and the first visible go button is clicked.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View go = pager.getChildAt(i).findViewById(R.id.bootpage_gointo_btn);
                if (go != null && go.isShown()) {
                    go.performClick();
                    break;
                }
            }
            // Lets the click's work run before reading the activity the intro started.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(pages).getNextStartedActivity();
            shown.pause().stop().destroy();
            System.out.println("passed the intro (" + pager.getAdapter().getCount() + " pages)");
            // The next screen is built from the exact intent the intro sent, then settled so its
            // backend answers show.
            Activity after = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle();
            return after;
        }

        /**
         * On a first start the home asks for a delivery address: as the user does, locate and take
         * the first nearby place, then hand the choice back to the screen.
         */
        static void chooseFirstPlace(Activity activity) throws Exception {
            // Same peek-then-consume pattern as passIntro: nothing is done unless the home asked
            // for this chooser.
            Intent asked = shadowOf(activity).peekNextStartedActivity();
            String chooser = PACKAGE + ".ui.address.ComplexChooseAddressActivity";
            if (asked == null || asked.getComponent() == null || !chooser.equals(asked.getComponent().getClassName())) {
                return;
            }
            shadowOf(activity).getNextStartedActivity();
            Activity choose = Robolectric.buildActivity(Class.forName(chooser).asSubclass(Activity.class), asked).setup().get();
            choose.findViewById(R.id.address_location_fail_layout).performClick();
            settle();
            android.widget.ListView places = (android.widget.ListView) choose.findViewById(R.id.address_address_list);
            // With an empty list nothing is picked, but whatever result the chooser holds is still
            // handed back.
            if (places.getCount() > 0) {
                // Clicks position 0 with no view and an id of 0.
                places.performItemClick(null, 0, 0);
                settle();
                System.out.println("chose the first nearby place");
            }
            // Delivers the chooser's result code and data to the home against the intent it sent,
            // the way a finished child activity returns its result.
            shadowOf(activity).receiveResult(asked, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
            settle();
        }

        /** Logs in as the user does, with the code that the backend stand-in wrote to its log. */
        static void logIn(String phone) throws Exception {
            if (phone.isEmpty()) {
                return;
            }
            BackendRule.bindMessageService();
            Activity login = Robolectric.buildActivity(Class.forName(PACKAGE + ".ui.login.LogInActivity")
                    .asSubclass(Activity.class)).setup().get();
            ((TextView) login.findViewById(R.id.auth_phone_edt)).setText(phone);
            login.findViewById(R.id.auth_acquire_code_btn).performClick();
            // For phone 13800000000 a log line "auth code for 13800000000: 4711" gives group 1
            // "4711"; the phone goes into the pattern unescaped.
            java.util.regex.Pattern code = java.util.regex.Pattern.compile("auth code for " + phone + ": (\\d+)");
            // Up to 400 rounds of about 50 ms each, ending early once the log-in activity
            // finishes. Each round rereads the whole backend.log, and the code is typed only while
            // the code field is empty, so it is submitted once; a missing log file makes
            // readAllBytes throw.
            for (int i = 0; i < 400 && !login.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                java.util.regex.Matcher m = code.matcher(new String(java.nio.file.Files.readAllBytes(
                        new File("target/backend.log").toPath()), "UTF-8"));
                if (m.find() && ((TextView) login.findViewById(R.id.auth_code_edt)).length() == 0) {
                    ((TextView) login.findViewById(R.id.auth_code_edt)).setText(m.group(1));
                    login.findViewById(R.id.auth_submit_btn).performClick();
                }
                Thread.sleep(50);
            }
            // A log-in that does not finish is only printed; show goes on with the screen
            // regardless.
            System.out.println(login.isFinishing() ? "logged in as " + phone : "log-in did not finish");
        }

        /**
         * Splits at the first '=', so a value may itself contain '='. "n:int=5" puts int 5 under
         * "n", "ids:ints=[1,2]" puts an int array under "ids", "intent.action=X" sets the action,
         * and a key with no suffix puts the value as a String. A bad number makes the parse throw,
         * and ":bool" gives false for anything but "true" in any case.
         */
        static void putExtra(Intent intent, String extra) {
            int eq = extra.indexOf('=');
            if (eq < 0) {
                return;
            }
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1);
            if (key.equals("intent.action")) {
                intent.setAction(value);
                return;
            }
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else if (key.endsWith(":strings")) {
                intent.putExtra(key.substring(0, key.length() - 8), com.alibaba.fastjson.JSON.parseObject(value, String[].class));
            } else if (key.endsWith(":ints")) {
                intent.putExtra(key.substring(0, key.length() - 5), com.alibaba.fastjson.JSON.parseObject(value, int[].class));
            } else {
                intent.putExtra(key, value);
            }
        }

        static void dump(View view, int depth, PrintWriter out) {
            // Both INVISIBLE and GONE views are skipped along with their whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            StringBuilder line = new StringBuilder();
            // Two spaces of indent per level of depth.
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(view.getClass().getName());
            if (view.getId() != View.NO_ID) {
                // A view whose id has no resource entry, such as one generated at runtime, makes
                // the lookup throw, so the number is written instead.
                try {
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException e) {
                    line.append(" #").append(view.getId());
                }
            }
            if (view instanceof TextView) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    dump(group.getChildAt(i), depth + 1, out);
                }
            }
        }
    }
}
