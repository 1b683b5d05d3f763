/*
 * Fetches one kind of RetroAchievements user data for the request's raUser through the
 * repository's readCacheFile, chosen by kind. Kind 0 yields a list of mapped completion-progress
 * entries, kind 1 a mapped profile, and any other value a list of UserGameEntry. Each kind returns
 * null when readCacheFile yields no result or a null value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress;
import org.retroachivements.api.data.pojo.user.GetUserProfile;

public final class UserDataFetcher implements Action {


    /**
     * Selects the data kind: 0 and 1 have their own branches, and every other value takes the
     * default branch.
     */
    public final int kind;
    public final RetroAchievementsRepository2 repository;
    public final GameSummary request;


    public UserDataFetcher(int kind, RetroAchievementsRepository2 repository, GameSummary request) {
        this.kind = kind;
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GameSummary gameSummary = this.request;
                String raId = gameSummary.raUser;
                RetroAchievementsRepository2 repository = this.repository;
                // Each kind builds a RepositoryCall binding the repository and user id with its
                // own index (11, 12 or 13), which readCacheFile receives together with the
                // expected response class.
                RepositoryCall action = new RepositoryCall(repository, raId, 11);
                ApiResult cached = repository.readCacheFile(action, GetUserCompletionProgress.Response.class);

                // extract the Response object directly
                GetUserCompletionProgress.Response response = (GetUserCompletionProgress.Response) (cached != null ? cached.value : null);

                if (response != null) {
                    Iterable results = response.getResults();
                    if (results != null) {
                        // Entries are mapped in iteration order, so the returned list keeps the
                        // cached order. A null results list gives null rather than an empty list.
                        List collected = new ArrayList(BasePlayerComponent.sizeOrDefault(results, 10));
                        for (GetUserCompletionProgress.Progress progress : (Iterable<GetUserCompletionProgress.Progress>) results) {
                            collected.add(CoroutineHelper.mapProgress(progress));
                        }
                        return collected;
                    }
                }
                return null;

            case 1:
                String raId1 = this.request.raUser;
                RetroAchievementsRepository2 repository1 = this.repository;
                RepositoryCall action1 = new RepositoryCall(repository1, raId1, 12);
                ApiResult cached1 = repository1.readCacheFile(action1, GetUserProfile.Response.class);
                GetUserProfile.Response response1 = (GetUserProfile.Response) (cached1 != null ? cached1.value : null);
                // A missing profile gives null; otherwise the response goes through
                // CoroutineHelper.mapProfile.
                return response1 != null ? CoroutineHelper.mapProfile(response1) : null;


            default:
                String raId2 = this.request.raUser;
                RetroAchievementsRepository2 repository2 = this.repository;
                RepositoryCall action2 = new RepositoryCall(repository2, raId2, 13);
                ApiResult cached2 = repository2.readCacheFile(action2, UserGameEntry[].class);

                UserGameEntry[] array = (UserGameEntry[]) (cached2 != null ? cached2.value : null);

                // An empty cached array gives an empty list, which is distinct from the null
                // returned when nothing was read.
                return array != null ? CollectionsKt.arrayAsList(array) : null;
        }
    }


}
