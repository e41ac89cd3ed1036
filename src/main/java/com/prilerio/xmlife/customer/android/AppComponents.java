/*
 * Static builders that stack the components: the core ServiceComponent wraps the Application, the
 * customer component joins an AppModule with that core, the user component sits on the customer
 * component, and the holder is built from a user component. Each call builds a new graph, so
 * scoped singletons live per returned component.
 */
package com.prilerio.xmlife.customer.android;

import android.app.Application;

import com.prilerio.service.DaggerServiceComponent;
import com.prilerio.service.ServiceComponent;
import com.prilerio.service.ServiceModule;
import com.prilerio.xmlife.customer.android.di.AppComponent;

public class AppComponents {

    public static ServiceComponent buildCoreComponent(Application app) {
        return DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(app))
                .build();
    }

    public static ComponentHolder buildAppComponent(AppComponent userComponent) {
        return AppComponentImpl.builder()
                .userComponent(userComponent)
                .build();
    }

    /**
     * Builds a fresh core component on every call rather than reusing one.
     */
    public static AppComponent2 buildCustomerComponent(CustomerApp app) {
        return AppComponentImpl.customerBuilder()
                .setRootModule(new AppModule(app))
                .setAndroidComponent(buildCoreComponent(app))
                .build();
    }

    public static AppComponent buildUserComponent(AppComponent2 customerComponent) {
        return com.prilerio.xmlife.customer.android.di.AppComponentImpl.builder().rootComponent(customerComponent).build();
    }
}
