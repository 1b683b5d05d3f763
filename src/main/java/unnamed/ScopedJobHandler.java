/*
 * Runs block as a job in a scope whose context is the parent context plus this handler, and ties
 * that job to remember and forget events. Remembering cancels any job still running and launches a
 * new one. Forgetting or abandoning cancels the current job with a CompositionExitException and
 * clears it. As the handler, it attaches a trace when the failing context carries one, then defers
 * to the parent's handler or rethrows.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScopedJobHandler implements ActionDispatcher3, JobErrorHandler {
        /**
         * Null until first remembered and again after a forget or abandon; it holds at most the
         * newest launched job.
         */
        public LaunchedJob job;
        public final JobContext parentContext;
        public final Func2 block;
        public final JobScope scope;

        public ScopedJobHandler(JobContext parentContext, Func2 block) {
            this.parentContext = parentContext;
            this.block = block;
            // Built once in the constructor and reused by every launch; this is added under the
            // exception-handler key that getKey returns.
            this.scope = CoreUtils.createScope(parentContext.plus(this));
        }

        @Override
        public final JobContext plus(JobContext key) {
            return ContextDefaults.plus(this, key);
        }

        @Override
        public final JobContextElement get(JobContextKey key) {
            return ContextDefaults.get(this, key);
        }

        @Override
        public final void onAbandoned() {
            CancellableJob currentJob = this.job;
            if (currentJob != null) {
                currentJob.cancelWith(new CompositionExitException(1));
            }
            this.job = null;
        }

        @Override
        public final void onForgotten() {
            CancellableJob currentJob = this.job;
            if (currentJob != null) {
                currentJob.cancelWith(new CompositionExitException(1));
            }
            this.job = null;
        }

        @Override
        public final void onRemembered() {
            CancellableJob currentJob = this.job;
            if (currentJob != null) {
                // A job still running from an earlier remember is cancelled before the replacement
                // starts, so only the newest job is held.
                CancellationException cancellationException = new CancellationException("Old job was still running!");
                cancellationException.initCause(null);
                currentJob.cancel(cancellationException);
            }
            this.job = JobLauncher.launch(this.scope, null, null, this.block, 3);
        }

        @Override
        public final JobContextKey getKey() {
            return ContextKeys.EXCEPTION_HANDLER;
        }

        @Override
        public final void handleException(JobContext context, Throwable exception) throws Throwable {
            JobErrorHandler handler;
            ErrorTraceContext traceContext = (ErrorTraceContext) context.get(ErrorTraceContext.KEY);
            if (traceContext != null) {
                ErrorTraces.attach(exception, new TraceSupplier(20, traceContext, this));
            }
            // The outer handler is looked up in parentContext, not in the scope context, which
            // holds this handler under the same key and would lead back here; with no outer
            // handler the exception is rethrown.
            handler = (JobErrorHandler) this.parentContext.get(ContextKeys.EXCEPTION_HANDLER);
            if (handler == null) {
                throw exception;
            }
            handler.handleException(context, exception);
        }

        @Override
        public final Object fold(Func2 operation, Object obj) {
            // Folding visits only this single element, applying operation to the accumulator and
            // this.
            return operation.invoke(obj, this);
        }

        @Override
        public final JobContext minusKey(JobContextKey key) {
            return ContextDefaults.minusKey(this, key);
        }
    }
