/*
 * Wraps a family of suspendable preference operations in a single two-argument coroutine lambda,
 * whose caseIndex, fixed at construction, picks the one that runs. invoke first calls create to
 * get a fresh instance bound to the caller's continuation. It then drives that copy through
 * invokeSuspend, which either hands a block to withContext on the repository's dispatcher or calls
 * a repository method directly, passing flag along in most cases. The label field is the only
 * mutable state: it moves from 0 to 1 before the single suspension point, so a later resume only
 * checks the outcome and finishes with Unit. The file suppresses visibility checks because it
 * extends the library's internal SuspendLambda and calls the internal throwOnFailure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Runs one of several preference operations on the repository, chosen by caseIndex.
internal class SuspendBlock(
  private val caseIndex: Int,
  completion: Continuation<*>?,
  private val owner: ConfigHolder,
  private val flag: Boolean,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  /**
   * Resume point of the state machine: 0 means the operation has not been started, and 1 means it
   * was started and this object is waiting to be resumed with its outcome. It belongs to one
   * instance, which is why invoke always runs a copy from create rather than reusing this object.
   */
  private var label = 0

  /**
   * invoke calls this once with a successful Unit result, and the coroutine machinery calls it
   * again when a suspended call resumes this continuation; result then carries that call's value
   * or exception. Each branch returns either COROUTINE_SUSPENDED, telling the caller the work
   * continues later, or Unit once the operation has finished.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    // Kept in locals so every branch compares against and returns the same two objects; the
    // suspended marker is matched by identity with ===, not by equality.
    val resultUnit = Unit
    val resultCoroutineSufende = COROUTINE_SUSPENDED
    // Every numbered branch has the same two-step shape and differs only in the work it starts.
    // Values 0 through 28 each have their own branch, and any other value, including a negative
    // one, falls to the final else.
    when (caseIndex) {
      0 -> {
        // label is only ever set to 0 or 1 in this class, so the throwing arm below is reached
        // only if a resume arrives in a state this machine never sets.
        when (label) {
          0 -> {
            // On first entry, result is the Result.success(Unit) from invoke, so this normally
            // passes. It matters only if the lambda is started with a failure, in which case the
            // exception propagates before any work begins.
            result.throwOnFailure()
            // The label must move to 1 before the call, because once the call suspends, this
            // object may be resumed from the dispatcher before control gets back here. A resume
            // that still saw label 0 would run step 0 again and start the operation twice.
            label = 1
            // withContext runs the block on the repository's dispatcher with this object as its
            // continuation. If it returns the suspended marker, the marker is handed straight back
            // so the caller also suspends; a direct return falls through and finishes with Unit.
            // The block's own return value is discarded on both paths. For example, with caseIndex
            // 0 and flag true, a block built from 19 and true runs on that dispatcher.
            if (withContext(owner.repository.dispatcher, AlphaSuspendsBlock(19, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          // Reached on resume after the suspension above. A failed result rethrows the operation's
          // exception to whoever awaits this lambda; a successful one is ignored, and the branch
          // finishes with Unit.
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Unit is the lambda's only normal result, whatever the started work returned.
        return resultUnit
      }
      1 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            // Unlike most branches, this one calls the repository's suspend method directly. No
            // withContext switch happens here, so the method starts in whatever context the caller
            // provided.
            if (owner.repository.updatePreference(flag, this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      2 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            // Cases 2 to 6 repeat case 0 with AlphaSuspendsBlock first arguments 25 to 29, and
            // each also receives flag; only that first constructor argument differs.
            if (withContext(owner.repository.dispatcher, AlphaSuspendsBlock(25, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      3 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, AlphaSuspendsBlock(26, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      4 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, AlphaSuspendsBlock(27, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      5 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, AlphaSuspendsBlock(28, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      6 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, AlphaSuspendsBlock(29, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      7 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            // This branch builds its block from the constant 20 and does not forward flag, so it
            // starts the same work whichever flag this lambda was created with.
            if (withContext(owner.repository.dispatcher, ValueBlock(2, null, 20), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      8 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            // Every case from 8 to 28 except 13 and 20 passes flag to a FlagUpdateBlock. Its first
            // constructor argument does not follow caseIndex: case 11 passes 4 and case 28 passes
            // 29. Mapping a case to its block therefore means reading these branches, not
            // computing an offset.
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(0, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      9 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(1, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      10 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(2, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      11 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(4, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      12 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(5, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      13 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            // Like case 1, this calls the repository directly with flag instead of going through
            // withContext. It uses savePreference, where case 1 uses updatePreference and case 20
            // uses storePreference.
            if (owner.repository.savePreference(flag, this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      14 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(8, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      15 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(9, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      16 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(10, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      17 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(11, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      18 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(13, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      19 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(14, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      20 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            // A third direct repository call; if storePreference suspends, it resumes this object
            // at label 1 just as withContext does in the other branches.
            if (owner.repository.storePreference(flag, this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      21 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(16, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      22 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(17, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      23 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(18, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      24 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(19, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      25 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(20, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      26 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(21, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      27 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(22, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      28 -> {
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagUpdateBlock(29, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
      else -> {
        // Default branch: any caseIndex outside 0 to 28 ends up here. This matches create, which
        // maps those values to 29, so an instance made with an out-of-range index and its copy
        // from create run the same FlagApplyBlock work.
        when (label) {
          0 -> {
            result.throwOnFailure()
            label = 1
            if (withContext(owner.repository.dispatcher, FlagApplyBlock(1, null, flag), this) === resultCoroutineSufende) return resultCoroutineSufende
          }
          1 -> result.throwOnFailure()
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return resultUnit
      }
    }
  }

  /**
   * Builds the fresh instance that invoke runs, bound to completion so that finishing or failing
   * resumes the caller. The value argument, which is the CoroutineScope, is neither stored nor
   * used. The new object starts with label 0, so each invocation begins at step 0 regardless of
   * this object's state.
   */
  override fun create(
    value: Any?,
    completion: Continuation<*>,
  ): Continuation<Unit> {
    // Indices 0 to 28 are copied unchanged, so caseIndex 7 yields a copy with 7 and the same owner
    // and flag. Any other value, such as 40 or -1, becomes 29, which invokeSuspend also sends to
    // its default branch.
    return when (caseIndex) {
      0 -> SuspendBlock(0, completion, owner, flag)
      1 -> SuspendBlock(1, completion, owner, flag)
      2 -> SuspendBlock(2, completion, owner, flag)
      3 -> SuspendBlock(3, completion, owner, flag)
      4 -> SuspendBlock(4, completion, owner, flag)
      5 -> SuspendBlock(5, completion, owner, flag)
      6 -> SuspendBlock(6, completion, owner, flag)
      7 -> SuspendBlock(7, completion, owner, flag)
      8 -> SuspendBlock(8, completion, owner, flag)
      9 -> SuspendBlock(9, completion, owner, flag)
      10 -> SuspendBlock(10, completion, owner, flag)
      11 -> SuspendBlock(11, completion, owner, flag)
      12 -> SuspendBlock(12, completion, owner, flag)
      13 -> SuspendBlock(13, completion, owner, flag)
      14 -> SuspendBlock(14, completion, owner, flag)
      15 -> SuspendBlock(15, completion, owner, flag)
      16 -> SuspendBlock(16, completion, owner, flag)
      17 -> SuspendBlock(17, completion, owner, flag)
      18 -> SuspendBlock(18, completion, owner, flag)
      19 -> SuspendBlock(19, completion, owner, flag)
      20 -> SuspendBlock(20, completion, owner, flag)
      21 -> SuspendBlock(21, completion, owner, flag)
      22 -> SuspendBlock(22, completion, owner, flag)
      23 -> SuspendBlock(23, completion, owner, flag)
      24 -> SuspendBlock(24, completion, owner, flag)
      25 -> SuspendBlock(25, completion, owner, flag)
      26 -> SuspendBlock(26, completion, owner, flag)
      27 -> SuspendBlock(27, completion, owner, flag)
      28 -> SuspendBlock(28, completion, owner, flag)
      else -> SuspendBlock(29, completion, owner, flag)
    }
  }

  /**
   * Entry point when the lambda is called with a scope and a continuation. It makes a fresh copy
   * through create and starts it with a successful Unit result, returning either
   * COROUTINE_SUSPENDED or Unit straight to the caller. The cast holds because create returns a
   * SuspendBlock on every branch.
   */
  override fun invoke(
    p1: CoroutineScope,
    p2: Continuation<Unit>,
  ): Any? = (create(p1, p2) as SuspendBlock).invokeSuspend(Result.success(Unit))
}
