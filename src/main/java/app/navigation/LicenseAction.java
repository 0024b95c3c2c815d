package app.navigation;

import android.content.Context;
import android.content.Intent;

import app.model.UrlValidator;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * target must be a Context. Index 0 opens the category page, any other the open-source licences.
 */
public final class LicenseAction implements Function0 {
    public final int index;

    public final Object target;

    public LicenseAction(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        String categoryUrl = "https://www.portal.example/category/";
        switch (this.index) {
            case 0:
                UrlValidator.check(categoryUrl);
                MainAppKt.openUrl((Context) this.target, categoryUrl);
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.target;
                // The title is set before the activity starts, so the new screen reads it.
                OssLicensesMenuActivity.setActivityTitle("ライセンス情報");
                context.startActivity(new Intent(context, OssLicensesMenuActivity.class));
                return Unit.INSTANCE;
        }
    }
}
