/*
 * Keeps a content-capture session together with a root view and groups static methods that pass
 * their arguments unchanged to ContentCaptureSession or ViewStructure, so capture calls go through
 * one set of entry points. The nested classes share no state, and each call acts only on the
 * session or structure it receives.
 */
package app.contentcapture;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public final class ContentCaptureHelper {
    /**
     * Typed Object although the constructor accepts only a ContentCaptureSession, so readers must
     * cast it back before calling session methods on it.
     */
    public final Object contentCaptureSession;
    public final View rootView;

    public ContentCaptureHelper(ContentCaptureSession session, View rootView) {
        this.contentCaptureSession = session;
        this.rootView = rootView;
    }

    public static final class ViewStructureExtras {
        public static Bundle getViewExtras(ViewStructure viewStructure) {
            return viewStructure.getExtras();
        }
    }

    public static final class ViewsAppearedCalls {
        public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> list) {
            session.notifyViewsAppeared(list);
        }
    }

    public static final class ContentCaptureSessionCalls {
        /**
         * The AutofillId built here from parentId and the long virtual id is the form
         * notifyViewTextChanged takes, while notifyViewsDisappeared takes the parent id and the
         * raw long ids instead.
         */
        public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId parentId, long id) {
            return session.newAutofillId(parentId, id);
        }

        public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long id) {
            return session.newVirtualViewStructure(parentId, id);
        }

        public static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
            return session.newViewStructure(view);
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure viewStructure) {
            session.notifyViewAppeared(viewStructure);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, CharSequence text) {
            session.notifyViewTextChanged(id, text);
        }

        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId parentId, long[] ids) {
            session.notifyViewsDisappeared(parentId, ids);
        }
    }
}
