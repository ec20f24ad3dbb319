/*
 * A DisposeAction whose integer kind picks how the target object is torn down. It can unregister a
 * result launcher, dismiss a dialog and dispose its composition, remove a popup window after
 * disposing its composition, or cancel back-press cancellables. It can also dispose a transition,
 * invoke a dispose callback, clear a state slot, empty a state stack, or release a prefetch
 * handle. run casts target to the type its case expects, so kind and target must be paired when
 * the object is built.
 */
package app.callbacks;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import animation.Transition;
import backpress.BackCallback;
import cancellation.Cancellable;
import dialogs.DialogLayout;
import dialogs.DialogWrapper;
import dialogs.PopupLayout;
import launchers.ResultLauncher;
import lazy.PrefetchHandle;
import platform.DisposeCallback;
import platform.ViewComposition;
import runtime.DisposeAction;
import state.StateSlot;
import state.StateStack;

public final class DispatchRunnable implements DisposeAction {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of ActionRunnable's order.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultLauncher launcher = (ResultLauncher) this.target;
                // A null launcher is accepted and simply skipped.
                if (launcher != null) {
                    launcher.unregister();
                    return;
                }
                return;
            case 1:
                DialogWrapper dialogWrapper = (DialogWrapper) this.target;
                // The dialog is dismissed before its composition is disposed. The reference is
                // then cleared and layout requested, so the layout no longer points at a disposed
                // composition.
                dialogWrapper.dismiss();
                DialogLayout dialogLayout = dialogWrapper.dialogLayout;
                ViewComposition dialogComposition = dialogLayout.composition;
                if (dialogComposition != null) {
                    dialogComposition.dispose();
                }
                dialogLayout.composition = null;
                dialogLayout.requestLayout();
                return;
            case 2:
                PopupLayout popupLayout = (PopupLayout) this.target;
                ViewComposition popupComposition = popupLayout.composition;
                if (popupComposition != null) {
                    popupComposition.dispose();
                }
                popupLayout.composition = null;
                popupLayout.requestLayout();
                // The lifecycle owner is cleared on the popup view before removeViewImmediate
                // detaches it from the window manager synchronously.
                androidx.lifecycle.ViewTreeLifecycleOwner.set(popupLayout, null);
                popupLayout.windowManager.removeViewImmediate(popupLayout);
                return;
            case 3:
                // Iterating a CopyOnWriteArrayList walks a snapshot, so a cancel that changes the
                // list does not disturb this loop.
                Iterator it = ((CopyOnWriteArrayList) ((BackCallback) this.target).cancellables).iterator();
                while (it.hasNext()) {
                    ((Cancellable) it.next()).cancel();
                }
                return;
            case 4:
                ((Transition) this.target).onDisposed();
                return;
            case 5:
                ((DisposeCallback) this.target).onDispose.invoke();
                return;
            case 6:
                ((StateSlot) this.target).current = null;
                return;
            case 7:
                // The count is read once before popping, so the loop pops as many entries as
                // existed at the start; for example, three entries give three pops.
                int count = ((StateStack) this.target).entries.count();
                for (int i = 0; i < count; i++) {
                    ((StateStack) this.target).pop();
                }
                return;
            default:
                ((PrefetchHandle) this.target).release();
                return;
        }
    }
}
