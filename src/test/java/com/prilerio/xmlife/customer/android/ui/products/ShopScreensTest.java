/*
 * Drives the shop screens inside HomeActivity. openHome builds the home, refreshes it and waits
 * for the s1 home-layout request. Each test then asks the home's top fragment to open a category,
 * product, shop set, search or promotion, awaits the request that screen should send, and asserts
 * on the text, views or pixels it shows. The controller is kept in a field so closeHome can tear
 * it down, and the ShopCategoryStore singleton is cleared there as well. The two product-request
 * tests skip the home: they log in and build CustomerProductActivity directly.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import com.alibaba.fastjson.JSON;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.customer.android.ui.products.view.SlidingTabStrip;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ShopGroup;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop screens opened from the home screen the way the app opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Stays null in tests that never call openHome, which closeHome checks before tearing anything
     * down.
     */
    private ActivityController<HomeActivity> home;

    /** The home screen after its area switch has brought the shops and their home pages. */
    HomeActivity openHome() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().refresh();
        // The pattern matches a getShopHomePageLayout entry with "s1" quoted anywhere after it on
        // the same line, since . does not cross newlines.
        backend.await("getShopHomePageLayout .*\"s1\"");
        return home.get();
    }

    @After
    public void closeHome() {
        // Runs pause, stop, destroy, the activity lifecycle's usual teardown order.
        if (home != null) home.pause().stop().destroy();
        // getInstance hands out one shared store, so its categories are set back to null after
        // every test, including tests that never opened the home.
        ShopCategoryStore.getInstance().setCategories(null);
    }

    @Test
    public void shopHomeShowsItsRowsAndAllCategoriesListTheShopsCategories() throws Exception {
        HomeActivity activity = openHome();
        assertTrue(BackendRule.shows(activity, "Apples"));
        // s1 is passed as the category id, and the test expects it to open the shop's category
        // list, which is fetched by getCategorysByShopId.
        activity.getTopHomeFragment().openCategoryById("s1");
        backend.await("getCategorysByShopId .*\"s1\"");
        assertTrue(activity.getTopHomeFragment() instanceof CategoryContentFragment);
        assertTrue(BackendRule.shows(activity, "Vegetables"));
        assertTrue(BackendRule.shows(activity, "Carrots"));
    }

    /**
     * Native graphics mode makes views really rasterize, which tabColor needs in order to read
     * true pixel colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCategoryTabsAreTintedBrandWhenSelectedAndLightOtherwise() throws Exception {
        HomeActivity activity = openHome();
        activity.getTopHomeFragment().openCategoryById("s1");
        backend.await("getCategorysByShopId .*\"s1\"");
        // The strip and its tabs are looked up only after this settle, once the category request
        // has been seen.
        BackendRule.settle();
        SlidingTabStrip strip = (SlidingTabStrip) activity.findViewById(R.id.sliding_tab_strip);
        assertTrue(strip.getTabView(0).isSelected());
        // Compares whole ARGB ints, alpha included: the selected tab's pixel must equal
        // font_color_brand and the next tab's must equal bg_main_light.
        assertEquals(activity.getResources().getColor(R.color.font_color_brand), tabColor(strip.getTabView(0)));
        assertEquals(activity.getResources().getColor(R.color.bg_main_light), tabColor(strip.getTabView(1)));
    }

    /** The tab's background at the middle of its top padding, above the text. */
    static int tabColor(View tab) {
        View text = tab.findViewById(R.id.tab);
        // The bitmap takes the text view's own size, so the view must already be laid out; a width
        // or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(bitmap));
        // Reads x at half the width and y = 2, so a view 120 pixels wide is sampled at (60, 2),
        // near its top edge.
        return bitmap.getPixel(text.getWidth() / 2, 2);
    }

    @Test
    public void aProductWithBrandMatesShowsTheSameBrandButtonWhichListsTheBrandsProducts() throws Exception {
        HomeActivity activity = openHome();
        // A product with only pid and shopId is enough to open the detail; the brand id b1 awaited
        // below is not in this JSON.
        activity.getTopHomeFragment().openProduct(Product.fromJson("{\"pid\":\"p1\",\"shopId\":\"s1\"}"));
        backend.await("getProductDetail .*\"p1\"");
        BackendRule.settle();
        View brand = activity.findViewById(R.id.shop_nav_brand);
        // isShown requires the button and every ancestor to be visible and attached, not just the
        // button's own visibility.
        assertTrue(brand.isShown());
        brand.performClick();
        backend.await("getSameBrandProductsByBrandId .*\"b1\"");
        assertTrue(activity.getTopHomeFragment() instanceof BrandContentFragment);
        assertTrue(BackendRule.shows(activity, "Bananas"));
    }

    @Test
    public void aShopSetListsItsShopsAndAShopOpensOnItsCategories() throws Exception {
        HomeActivity activity = openHome();
        activity.getTopHomeFragment().openCategoryList("all");
        backend.await("getShopSet .*\"all\"");
        assertTrue(BackendRule.shows(activity, "Corner Bakery"));
        // the same shops again, without the category trees their home pages brought: the shop's tree is fetched first
        ShopCategoryStore.getInstance().setCategories(new ArrayList<>(ShopCategoryStore.getInstance().getCategories()));
        ListView list = ((ShopCategoryFragment) activity.getTopHomeFragment()).listView.getListView();
        // Clicks child 2 with position and id 2; the expected shop is s2, as the requests awaited
        // below show.
        list.performItemClick(list.getChildAt(2), 2, 2);
        backend.await("getCategoryHierarchy .*\"s2\"");
        backend.await("getCategorysByShopId .*\"s2\"");
        assertTrue(BackendRule.shows(activity, "Rye bread"));
    }

    @Test
    public void aShopOfTheSetWithFourProductsShowsThreeInItsRow() throws Exception {
        HomeActivity activity = openHome();
        activity.getTopHomeFragment().openCategoryList("all");
        backend.await("getShopSet .*\"all\"");
        assertTrue(BackendRule.shows(activity, "Corner Bakery"));
        // the stand-in sends at most three products a shop; the answer's list has no such bound
        ShopCategoryFragment fragment = (ShopCategoryFragment) activity.getTopHomeFragment();
        // The group is parsed from inline JSON, one shop holding four products p1 to p4, and shown
        // directly, so no request is awaited for it.
        fragment.showShopGroup(new ShopGroup(JSON.parseObject("{\"name\":\"All shops\",\"shop\":[{\"shopId\":\"s1\","
                + "\"name\":\"Big Market\",\"products\":[{\"pid\":\"p1\"},{\"pid\":\"p2\"},{\"pid\":\"p3\"},{\"pid\":\"p4\"}]}]}"), false, false));
        assertTrue(BackendRule.shows(activity, "Big Market"));
        ListView list = fragment.listView.getListView();
        // getChildAt counts visible children, so this index is the first shop row only while the
        // list sits at its top with its headers on screen.
        View row = list.getChildAt(list.getHeaderViewsCount());
        // Only the three slots are checked: with four products the row must still show all three
        // visible, without failing on the extra one.
        for (int id : new int[] {R.id.shop_product_1, R.id.shop_product_2, R.id.shop_product_3})
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
    }

    @Test
    public void aSearchListsTheShopsProductsAndLandsInTheHistory() throws Exception {
        HomeActivity activity = openHome();
        activity.getTopHomeFragment().openProductSearch("s1", null);
        View search = activity.getTopHomeFragment().getView();
        ((EditText) search.findViewById(R.id.search_view)).setText("Apple");
        BackendRule.tap(search.findViewById(R.id.search_view)); // the field takes the touch, its clear button keeps beside it
        BackendRule.tap(search.findViewById(R.id.search));
        // The request's data must carry "name":"Apple", the text typed into the field.
        backend.await("searchProductWithCategory .*\"name\":\"Apple\"");
        assertTrue(BackendRule.shows(activity, "Apples"));
        // The history is read back through the user component's repository; the first name it
        // returns must be the query just searched.
        assertEquals("Apple", ((CustomerApp) RuntimeEnvironment.getApplication()).getUserComponent()
                .getSearchHistoryRepository().loadSearchNames(1, 0, 10).get(0));
    }

    @Test
    public void aPromotionOfTheGroupListsItsProducts() throws Exception {
        HomeActivity activity = openHome();
        activity.getTopHomeFragment().openPromotionGroup("s1");
        backend.await("loadPromotionGroup .*\"s1\"");
        BackendRule.settle();
        ListView list = (ListView) activity.getTopHomeFragment().getView().findViewById(R.id.list);
        // Clicks the first row, at position and id 0; the promotion request that follows must name
        // pr1.
        list.performItemClick(list.getChildAt(0), 0, 0);
        backend.await("loadPromotionPage .*\"pr1\"");
        assertTrue(BackendRule.shows(activity, "Bananas"));
    }

    @Test
    public void aProductRequestNeedsADescriptionAndIsSent() throws Exception {
        // Logs in first, because the request screen is built from an intent rather than reached
        // through the home.
        LogInActivityTest.logIn(backend, "13800000021");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerProductActivity.class)
                .putExtras(CustomerProductActivity.createArguments("s1", "kiwi", 0));
        CustomerProductActivity activity = Robolectric.buildActivity(CustomerProductActivity.class, intent).setup().get();
        // Committing before any description is typed must raise the empty-description toast.
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals(activity.getString(R.string.add_product_desc_empty), ShadowToast.getTextOfLatestToast());
        BackendRule.settle();
        activity.mEditText.setText("Kiwi fruit");
        activity.findViewById(R.id.btn_commit).performClick();
        backend.await("insertWantedProduct .*\"note\":\"Kiwi fruit\"");
        // Settles up to 100 times until the activity finishes; the bound prevents a hang, and the
        // assert then fails if it never finished.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) BackendRule.settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aProductRequestWithAPhotoStillDrawsAfterItIsSent() throws Exception {
        LogInActivityTest.logIn(backend, "13800000021");
        // Reports external storage as mounted to the activity before it is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerProductActivity.class)
                .putExtras(CustomerProductActivity.createArguments("s1", "kiwi", 0));
        CustomerProductActivity activity = Robolectric.buildActivity(CustomerProductActivity.class, intent).setup().get();
        // the photo's sheet, its camera row, and the camera writes its photo to the file it is handed
        BackendRule.tap(activity.findViewById(R.id.img));
        choose(activity.getString(R.string.add_product_capture));
        choose(activity.getString(R.string.add_product_capture));
        // The camera intent is the next one started for a result; its EXTRA_OUTPUT Uri gives the
        // file path where the activity expects the photo.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 64 by 96 JPEG at quality 90 is written to that file, as the camera would
            // write it, before the result is delivered.
            Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).callOnActivityResult(2, Activity.RESULT_OK, null); // REQUEST_IMAGE_CAPTURE
        // hasPicture must be true once the result is handled, so the commit below goes out with a
        // photo.
        assertTrue(activity.hasPicture);
        activity.mEditText.setText("Kiwi fruit");
        activity.findViewById(R.id.btn_commit).performClick();
        // The "pic":"http part requires the picture field, later on the same line as the note, to
        // hold a web address rather than a local file path.
        backend.await("insertWantedProduct .*\"note\":\"Kiwi fruit\".*\"pic\":\"http");
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) BackendRule.settle();
        assertTrue(activity.isFinishing());
        // the window still draws until the activity is gone
        View window = activity.getWindow().getDecorView();
        // Draws the whole decor view into a bitmap of its size; the test passes only if this draw
        // completes without throwing.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Taps the row of the latest sheet that reads the text. */
    static void choose(String text) {
        ArrayList<View> rows = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views in the latest dialog's window whose text contains
        // the string, ignoring case.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        // Taps the first match; if there is none, get(0) throws and the test fails.
        BackendRule.tap(rows.get(0));
    }
}
