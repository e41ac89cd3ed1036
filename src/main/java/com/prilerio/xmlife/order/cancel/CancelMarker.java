/*
 * Empty interface that declares no methods or constants.
 */
package com.prilerio.xmlife.order.cancel;

public interface CancelMarker {

}
