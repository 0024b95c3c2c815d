package app.banner;

import app.model2.NavigationItem;
import app.model2.UrlValidator;
import app.nifty.webview.DrawerDirections;
import descriptors.Descriptors;
import descriptors.StructureKinds;
import functions.Function0;
import functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import lang.Unit;
import serializers.ObjectSerializer;

/**
 * One class serves three actions chosen by variant, and the meaning of first and second depends on
 * which constructor set them.
 */
public final class UrlOpener implements Function0 {
    public final Object first;
    public final Object second;
    public final int variant;

    public UrlOpener(Function1 function1, Object obj, int variant) {
        this.variant = variant;
        this.first = function1;
        this.second = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The URL is checked first, and then the validator is built from the same literal.
                UrlValidator.check("https://rental.entryform.example/rental/entry/input?route=007&group=pc002&dno=N000008150");
                UrlValidator urlValidator = new UrlValidator("https://rental.entryform.example/rental/entry/input?route=007&group=pc002&dno=N000008150");
                ((Function1) this.first).invoke(urlValidator);
                NavigationItem.RouterRental routerRental = new NavigationItem.RouterRental();
                ((Function1) this.second).invoke(routerRental);
                return Unit.INSTANCE;
            case 1:
                // Variant 1 builds an object-kind descriptor with no elements, named by first, and
                // its annotations are filled in by StateUpdater variant 1.
                return Descriptors.build((String) this.first, StructureKinds.ObjectKind.INSTANCE, new SerialDescriptor[0], new StateUpdater(1, (ObjectSerializer) this.second));
            default:
                NavigationItem.AppDrawerItem appDrawerItem = new NavigationItem.AppDrawerItem("\u30a2\u30d7\u30ea\u306e\u4f7f\u3044\u65b9");
                ((Function1) this.first).invoke(appDrawerItem);
                ((DrawerDirections) this.second).closeDrawer.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Serializer constructor: it fixes variant 1 and uses "kotlin.Unit" as the descriptor name.
     */
    public UrlOpener(ObjectSerializer serializer) {
        this.variant = 1;
        this.first = "kotlin.Unit";
        this.second = serializer;
    }
}
