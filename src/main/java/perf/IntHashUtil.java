/*
 * Implements two unrelated callbacks. As an InstanceFactory it builds a component chosen by kind.
 * As a SelectionAdjuster it turns a snapshot's raw offsets into anchors. mixHash is a standalone
 * static helper.
 */
package perf;

import components.ComponentKey;
import components.Container;
import components.InstanceFactory;

import selection.Crossing;
import selection.SelectableEntry;
import selection.SelectionAdjuster;
import selection.SelectionResult;
import selection.SelectionSnapshot;

import versions.VersionEntry;
import versions.VersionPublisher;
import versions.VersionRegistry;

import com.google.firebase.perf.FirebasePerfRegistrar;

import java.util.Set;

public final class IntHashUtil implements InstanceFactory, SelectionAdjuster {

    public final int kind;

    public IntHashUtil(int kind) {
        this.kind = kind;
    }

    public static int mixHash(int value, int previous, int multiplier) {
        // Example: value 5, previous 2, multiplier 31 gives (5 + 2) * 31 = 217; larger results
        // wrap around on int overflow.
        return (Integer.hashCode(value) + previous) * multiplier;
    }

    @Override
    public SelectionResult adjust(SelectionSnapshot snapshot) {
        SelectableEntry info = snapshot.info;
        // Both ends are mapped through the same entry, and the flag is true only when the snapshot
        // reports CROSSED.
        return new SelectionResult(
                info.anchorAt(info.rawStartOffset),
                info.anchorAt(info.rawEndOffset),
                snapshot.crossStatus() == Crossing.CROSSED);
    }

    @Override
    @SuppressWarnings("all")
    public Object createComponent(Container container) {
        switch(kind) {
            // Kind 0 delegates to the registrar's method; every other kind builds a
            // VersionPublisher.
            case 0: return FirebasePerfRegistrar.a(container);
            default: {
                Set<VersionEntry> set = container.setOf(ComponentKey.of(VersionEntry.class));
                VersionRegistry registryInstance = VersionRegistry.instance;
                // Double-checked creation of the shared VersionRegistry, locked on its class; the
                // second read inside the lock stops two threads from each creating one.
                if (registryInstance == null) {
                    synchronized (VersionRegistry.class) {
                        registryInstance = VersionRegistry.instance;
                        if (registryInstance == null) {
                            registryInstance = new VersionRegistry();
                            VersionRegistry.instance = registryInstance;
                        }
                    }
                }
                // Each call returns a new publisher, while every publisher built here after the
                // first shares the one registry.
                return new VersionPublisher(set, registryInstance);
            }
        }
    }
}
