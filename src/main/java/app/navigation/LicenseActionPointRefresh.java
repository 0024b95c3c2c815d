// The branch of LicenseAction for any other index, moved here unchanged: the PointViewModel refresh
// lambda that the compiler folded into this class. Nothing constructs LicenseAction with such an
// index; this file stays out of the build (build/not-built.txt).
            default:
                /**
                 * Throws ClassCastException unless target is a PointViewModel.
                 */
                PointViewModel viewModel = (PointViewModel) this.target;
                /**
                 * Throws NullPointerException here when target is null, before anything is
                 * launched.
                 */
                viewModel.getClass();
                RefreshBlock builder = new RefreshBlock(viewModel, null);
                // Starts the refresh block on the application scope and does not wait for it to
                // finish.
                A7.e_2.u(viewModel.applicationScope, null, null, builder, 3);
                // The flag is cleared right after launching, before the refresh completes.
                viewModel.logoutDialogShown.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
