package r4;

/** Stand-in for the Introduction library's page controller: owner is the intro screen, whose pager it moves. */
public class SliderController {
    public final IntroductionActivity owner;

    public SliderController(IntroductionActivity owner) {
        this.owner = owner;
    }
}
