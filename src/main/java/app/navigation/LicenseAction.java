package app.navigation;

import android.content.Context;
import android.content.Intent;

import app.model2.UrlValidator;

import app.point.PointViewModel;

import app.point.RefreshBlock;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

/**
 * The type of target depends on index. For 0 and 1 it must be a Context, and for any other index
 * it must be a PointViewModel; a wrong type fails the cast.
 */
public final class LicenseAction implements o7.a_2 {
    public final int index;

    public final Object target;

    public LicenseAction(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object b() {
        String str = "https://www.portal.example/category/";
        switch (this.index) {
            case 0:
                UrlValidator.check(str);
                MainAppKt.openUrl((Context) this.target, str);
                return b7.A_2.a;
            case 1:
                Context context = (Context) this.target;
                context.startActivity(new Intent(context, OssLicensesMenuActivity.class));
                // The title is written after startActivity returns and before the activity is
                // created, so the new screen still reads it.
                OssLicensesMenuActivity.T = "ライセンス情報";
                return b7.A_2.a;
            default:
                PointViewModel viewModel = (PointViewModel) this.target;
                viewModel.getClass();
                RefreshBlock builder = new RefreshBlock(viewModel, null);
                // Starts the refresh block on the application scope and does not wait for it to
                // finish.
                A7.e_2.u(viewModel.applicationScope, null, null, builder, 3);
                // The flag is cleared right after launching, before the refresh completes.
                viewModel.refreshingFlag.setValue(Boolean.FALSE);
                return b7.A_2.a;
        }
    }
}
