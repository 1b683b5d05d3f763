/*
 * Value holder for one game's details: id, system id and name, title, regional and alternative
 * titles, publisher, developer, release date, genres, synopses by language, and media. equals,
 * hashCode and toString walk the fields in declaration order. systemId, systemName, publisher,
 * developer and releaseDate may be null. The other object fields are dereferenced directly and
 * must not be null.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ScreenScraperGameDetails {
   public final long id;
   public final Integer systemId;
   public final String systemName;
   public final String title;
   public final Map titlesByRegion;
   public final List alternativeTitles;
   public final String publisher;
   public final String developer;
   public final String releaseDate;
   public final List genres;
   public final Map synopsisByLanguage;
   public final GameMedia media;

   /**
    * Each reference is stored as given, without copying and without null checks.
    */
   public ScreenScraperGameDetails(long id, Integer systemId, String systemName, String title, Map titlesByRegion, List alternativeTitles, String publisher, String developer, String releaseDate, List genres, Map synopsisByLanguage, GameMedia media) {
      this.id = id;
      this.systemId = systemId;
      this.systemName = systemName;
      this.title = title;
      this.titlesByRegion = titlesByRegion;
      this.alternativeTitles = alternativeTitles;
      this.publisher = publisher;
      this.developer = developer;
      this.releaseDate = releaseDate;
      this.genres = genres;
      this.synopsisByLanguage = synopsisByLanguage;
      this.media = media;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // instanceof on a final class admits only this type, and the first field that differs
         // returns false.
         if (other instanceof ScreenScraperGameDetails) {
            ScreenScraperGameDetails that = (ScreenScraperGameDetails)other;
            if (this.id != that.id) {
               return false;
            }

            // Nullable fields are compared through ye4.p, while the rest call equals on this
            // object's own field.
            if (!ye4.p(this.systemId, that.systemId)) {
               return false;
            }

            if (!ye4.p(this.systemName, that.systemName)) {
               return false;
            }

            if (!this.title.equals(that.title)) {
               return false;
            }

            // Maps compare by their entries regardless of order, but alternativeTitles and genres
            // must match element by element, in order.
            if (!this.titlesByRegion.equals(that.titlesByRegion)) {
               return false;
            }

            if (!this.alternativeTitles.equals(that.alternativeTitles)) {
               return false;
            }

            if (!ye4.p(this.publisher, that.publisher)) {
               return false;
            }

            if (!ye4.p(this.developer, that.developer)) {
               return false;
            }

            if (!ye4.p(this.releaseDate, that.releaseDate)) {
               return false;
            }

            if (!this.genres.equals(that.genres)) {
               return false;
            }

            if (!this.synopsisByLanguage.equals(that.synopsisByLanguage)) {
               return false;
            }

            if (!this.media.equals(that.media)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Long.hashCode folds the high 32 bits into the low 32. Example: id 5 gives 5, times 31 is
      // 155, and a null systemId then adds 0, giving 155 * 31 = 4805.
      int result = Long.hashCode(this.id) * 31;
      Integer systemId = this.systemId;
      int withSystemId = (result + (systemId == null ? 0 : systemId.hashCode())) * 31;
      String systemName = this.systemName;
      // A null field contributes 0, so null and an object whose hashCode is 0 hash alike. The
      // title and the collections go through HashCombiner helpers that receive the running value.
      int withTitle = HashCombiner.hashOfString((withSystemId + (systemName == null ? 0 : systemName.hashCode())) * 31, 31, this.title);
      int withRegions = HashCombiner.hashOfMap(this.titlesByRegion, withTitle, 31);
      int withAlternatives = HashCombiner.hashOfList(this.alternativeTitles, withRegions, 31);
      String publisher = this.publisher;
      int withPublisher = (withAlternatives + (publisher == null ? 0 : publisher.hashCode())) * 31;
      String developer = this.developer;
      int withDeveloper = (withPublisher + (developer == null ? 0 : developer.hashCode())) * 31;
      String releaseDate = this.releaseDate;
      int withReleaseDate = (withDeveloper + (releaseDate != null ? releaseDate.hashCode() : 0)) * 31;
      int withGenres = HashCombiner.hashOfList(this.genres, withReleaseDate, 31);
      int withSynopsis = HashCombiner.hashOfMap(this.synopsisByLanguage, withGenres, 31);
      // media is added last, with no further multiply by 31.
      return this.media.hashCode() + withSynopsis;
   }

   @Override
   public String toString() {
      // Every field is printed in declaration order inside ScreenScraperGameDetails( and a closing
      // parenthesis.
      StringBuilder builder = new StringBuilder("ScreenScraperGameDetails(id=");
      builder.append(this.id);
      builder.append(", systemId=");
      builder.append(this.systemId);
      builder.append(", systemName=");
      builder.append(this.systemName);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", titlesByRegion=");
      builder.append(this.titlesByRegion);
      builder.append(", alternativeTitles=");
      builder.append(this.alternativeTitles);
      builder.append(", publisher=");
      builder.append(this.publisher);
      builder.append(", developer=");
      builder.append(this.developer);
      builder.append(", releaseDate=");
      builder.append(this.releaseDate);
      builder.append(", genres=");
      builder.append(this.genres);
      builder.append(", synopsisByLanguage=");
      builder.append(this.synopsisByLanguage);
      builder.append(", media=");
      builder.append(this.media);
      builder.append(")");
      return builder.toString();
   }
}
