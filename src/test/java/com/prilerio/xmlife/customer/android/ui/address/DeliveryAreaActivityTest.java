/*
 * Checks that the delivery-area screen, opened for the city with code 1, asks for that city's
 * areas and draws them. The map view is rendered into a bitmap, and the pixel at its centre must
 * differ from one near the top-left corner. NATIVE graphics mode is set so that drawing produces
 * real pixel colours to compare.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.dto.json.CodeNameDto;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliveryAreaActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theCitysDeliveryAreasShowOnTheMap() throws Exception {
        CodeNameDto city = CodeNameDto.fromJson("{\"code\":1,\"name\":\"Riverton\"}");
        DeliveryAreaActivity activity = Robolectric.buildActivity(DeliveryAreaActivity.class,
                DeliveryAreaActivity.createIntent(RuntimeEnvironment.getApplication(), -1, -1, city)).setup().get();
        // The body must be exactly {"cityCode":1}, the code of the city passed in the intent.
        backend.await("getDeliveryAreas u=\\S+ d=\\{\"cityCode\":1\\}");
        BackendRule.settle();

        // the map is moved to the first area: its middle shows the area, not the bare ground
        Bitmap map = draw(activity);
        // Pixel (2,2) serves as the bare ground colour, far from the centre where the first area
        // is expected.
        int ground = map.getPixel(2, 2);
        assertNotEquals(ground, map.getPixel(map.getWidth() / 2, map.getHeight() / 2));
    }

    static Bitmap draw(DeliveryAreaActivity activity) {
        // The bitmap matches the map view's laid-out size, and ARGB_8888 keeps each pixel's full
        // colour for the comparison.
        Bitmap bitmap = Bitmap.createBitmap(activity.mMapView.getWidth(), activity.mMapView.getHeight(), Bitmap.Config.ARGB_8888);
        activity.mMapView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
