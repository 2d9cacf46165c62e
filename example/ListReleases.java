// Example: prints a repository's releases. See README.md for how to run it.
import com.mt.mclupdater.ReleaseObject;
import com.mt.mclupdater.util.GithubReleaseParser;

public class ListReleases{
	
	public static void main(String[] args) {
		for(ReleaseObject release : GithubReleaseParser.parseReleases(args[0], args[1]))
			System.out.println(release + " zip=" + release.isZip());
	}
	
}
