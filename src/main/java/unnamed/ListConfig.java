/*
 * Plain data holder with three public string lists and no logic of its own.
 */
package unnamed;

import java.util.List;

public class ListConfig {
    public List<String> includeTags;
    public List<String> excludeTags;
    public List<String> defaultTags;
}
