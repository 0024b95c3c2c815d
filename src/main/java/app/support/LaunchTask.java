package app.support;

import coroutines.Launcher;
import coroutines.TaskScope;

import fn.Action;
import fn.Action1;

import material.NavigationState;

import base.Done;

public final class LaunchTask implements Action {
    public final TaskScope scope;
    public final Action1 onResult;
    public final NavigationState state;

    public LaunchTask(TaskScope scope, Action1 onResult, NavigationState state) {
        this.scope = scope;
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final Object run() {
        // Each run launches a new effect, so calling it twice starts two.
        Launcher.launch(this.scope, null, null, new AnnouncementEffect(this.onResult, this.state, null), 3);
        return Done.INSTANCE;
    }
}
