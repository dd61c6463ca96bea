package app.quiz;

/**
 * A quiz category as the category spinner shows it.
 */
public class CategoryItem {
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
