/*
 * A no-argument action whose behavior and target type depend on mode. Mode 0 runs a wrapped
 * Function0, 1 starts two loading coroutines on a PointViewModel, and 2 clears a web view
 * reference. Mode 3 builds an image cache bundle from loader options, 4 opens a fixed support URL
 * from a Context, and any other mode dismisses an app-info dialog. Mode 3 is the only branch that
 * returns something other than Unit. The target must be the type its mode casts to, or invoke
 * throws ClassCastException.
 */
package app.banner;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.lifecycle.ViewModelKt;
import app.model.UrlValidator;
import app.navigation.MainAppKt;
import app.point.PointFetchEffect;
import app.point.PointLoadEffect;
import app.point.PointViewModel;
import app.ui.appinfo.AppInfoState;
import app.webview.WebViewRef;
import bitmaps.BitmapConfigs;
import compat.ContextHelper;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import loader.Loader;
import memory.ImageCacheBundle;
import memory.ImageConfig;
import memory.LruCache;
import memory.MemoryPool;
import memory.NoCache;
import memory.ReferenceCache;
import memory.SizedPool;
import memory.UnpooledPool;

public final /* synthetic */ class MultiActionRunner implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object target;

    public /* synthetic */ MultiActionRunner(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                PointViewModel viewModel = (PointViewModel) this.target;
                // getClass acts as a null check: a null target throws NullPointerException here,
                // before either coroutine is launched.
                viewModel.getClass();
                // Both effects are launched in the view model's scope without waiting on each
                // other, and both end when that scope is cancelled.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PointLoadEffect(viewModel, null));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PointFetchEffect(viewModel, null));
                return Unit.INSTANCE;
            case 2:
                ((WebViewRef) this.target).view.clear();
                return Unit.INSTANCE;
            case 3:
                Context context;
                ImageConfig.Builder builder = new ImageConfig.Builder(context = ((Loader.Options) this.target).context);
                ReferenceCache referenceCache;
                // The reference cache chosen here is shared with whichever pool is built below and
                // is also returned in the bundle.
                if (builder.noCache) {
                    referenceCache = new NoCache();
                } else {
                    referenceCache = new LruCache();
                }
                MemoryPool memoryPool;
                if (builder.memoryCacheEnabled) {
                    double percent = builder.memoryPercent;
                    int size;
                    // A percent of zero or below gives size 0, which leads to the unpooled
                    // variant.
                    if (percent > 0.0) {
                        // loads the bitmap config table
                        Bitmap.Config[] configs = BitmapConfigs.supported;
                        // Default memory class in megabytes, kept when the service lookup or the
                        // not-null check fails.
                        int memoryClass = 256;
                        try {
                            Object service = ContextHelper.ServiceAccess.getSystemService(context, ActivityManager.class);
                            Intrinsics.checkNotNull(service);
                            ActivityManager manager = (ActivityManager) service;
                            // 0x100000 is the large heap flag of the application
                            memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                                    : manager.getMemoryClass();
                        } catch (Exception e) {
                            // keeps the default memory class
                        }
                        double kilo = 1024;
                        // Pool size in bytes is percent × memory class × 1024 × 1024; for example,
                        // 0.25 with a 256 MB class gives 0.25 × 268,435,456 = 67,108,864 bytes.
                        size = (int) (percent * memoryClass * kilo * kilo);
                    } else {
                        size = 0;
                    }
                    // Only a positive size gets a SizedPool. A result that truncates to 0 falls
                    // back to UnpooledPool, and both pools wrap the same reference cache.
                    memoryPool = size > 0 ? new SizedPool(size, referenceCache) : new UnpooledPool(referenceCache);
                } else {
                    memoryPool = new UnpooledPool(referenceCache);
                }
                return new ImageCacheBundle(memoryPool, referenceCache);
            case 4:
                String url = "https://support.service.example/mypage/search-id/input";
                // The constant URL is passed to UrlValidator.validate, whose return value is not
                // used, and is then opened through the Context held in target.
                UrlValidator.validate(url);
                MainAppKt.openUrl((Context) this.target, url);
                return Unit.INSTANCE;
            // Any mode from 5 up, or a negative mode, dismisses the dialog held by AppInfoState.
            default:
                ((AppInfoState) this.target).dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
